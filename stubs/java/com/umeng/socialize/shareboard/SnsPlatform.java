// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: one entry of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    /** The label shown. */
    public String mShowWord;
    /** The identifier given to ShareAction.addButton, or the platform's name. */
    public String mKeyword;
    /** The platform, or null for a custom button. */
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String showWord, String keyword, SHARE_MEDIA platform) {
        mShowWord = showWord;
        mKeyword = keyword;
        mPlatform = platform;
    }
}
