// Stand-in for the dueeeke video player config (not served): only looping is set by callers.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    final boolean looping;

    private PlayerConfig(Builder builder) {
        looping = builder.looping;
    }

    public static class Builder {
        private boolean looping;

        public Builder setLooping() {
            looping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
