// Stand-in for the ConvenientBanner 2.x item click listener (not served).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
