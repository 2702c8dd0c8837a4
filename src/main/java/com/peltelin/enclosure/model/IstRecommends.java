/*
 * Bundles recommendation content into three lists, goods, media and members, each of its own
 * nested bean type, plus an otherCount integer. Gson picks the element class for each list from
 * the field's generic type when decoding the Base<IstRecommends> type from getClassType.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IstRecommends {
    private List<GoodsBean> goods;
    private List<MediasBean> medias;
    private List<MembersBean> members;
    /**
     * otherCount is a primitive int, so a response without it reports 0.
     */
    private int otherCount;

    public static Type getClassType() {
        return new TypeToken<Base<IstRecommends>>(){}.getType();
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public int getOtherCount() {
        return otherCount;
    }

    /**
     * GoodsBean has the same fields as IstGoodsList.ListBean, yet the two are separate classes and
     * cannot stand in for each other.
     */
    public static class GoodsBean {
        private String goodsId;
        private String goodsName;
        private String goodsThumbnailUrl;
        private String presentPrice;
        private String salesVolume;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public String getSalesVolume() {
            return salesVolume;
        }
    }

    /**
     * mediaUrl and mediaImgUrl are separate strings; nothing here links one to the other or checks
     * either as a URL.
     */
    public static class MediasBean {
        private String mediaImgUrl;
        private String mediaName;
        private String mediaUrl;

        public String getMediaImgUrl() {
            return mediaImgUrl;
        }

        public String getMediaName() {
            return mediaName;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }
    }

    /**
     * mainSkill is a single string rather than a list.
     */
    public static class MembersBean {
        private String headImgUrl;
        private String mainSkill;
        private String memberId;
        private String name;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getMainSkill() {
            return mainSkill;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }
    }
}
