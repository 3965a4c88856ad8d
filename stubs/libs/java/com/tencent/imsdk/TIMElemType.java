// Stand-in for the Tencent IM SDK's message element kinds.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom, Sound, File, Image, Face, Location, Video
}
