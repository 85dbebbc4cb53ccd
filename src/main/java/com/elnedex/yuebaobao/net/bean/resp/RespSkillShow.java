/*
 * Carries the detail data for one user's service listing and, through parse(), reshapes it in
 * place for display. parse() walks serviceMenus.menuList once. It pulls out entries whose isTag is
 * "1" and feeds up to two of their comma-separated userTags into showTags through addTag, and it
 * also rebuilds "scroll" userTags from their tagList definitions. It then prepends one menu entry
 * joined from serviceTagInfo, drops incomplete entries from specificalAudioList, and builds
 * skillImageBeans from img and imgMore. Every step changes the fields directly, so a second call
 * inserts another joined entry and adds another "#" to each audio color.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.model.SkillImageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RespSkillShow extends BaseResponseEntity implements Serializable {
    public String headImg;
    public String city;
    public int jueweiId;
    public String jueweiIsExpire;
    public int costLevel;
    public long latestLoginTime;
    public String serviceIcon;
    public int isVeritified;
    public String img;
    public int appraiseCount;
    public float appraiseScore;
    public String choiceness;
    public String nickName;
    public String imgMore;
    public int anchorLevel;
    public String isAttention;
    public String userId;
    public String serviceLevel;
    public String serviceUnit;
    public String sex;
    public String description;
    public String serviceBkType;
    /**
     * Each entry's tagContent is joined with commas by parse() into one extra menu entry at the
     * front of serviceMenus.menuList.
     */
    public List<ServiceTagInfoBean> serviceTagInfo;
    public String vedio;
    public String showPath;

    /**
     * parse() removes its tag entries, and creates it or its menuList when only serviceTagInfo is
     * present.
     */
    public ServiceMenu serviceMenus;

    public String serviceId;
    public String serviceName;
    public float averageScore;
    public int price;
    /**
     * Starts at 1 rather than 0; parse() never changes it.
     */
    public float discount = 1;
    public int orderNum;
    public int isServicing;
    /**
     * parse() replaces this only when it collected at least one tag; otherwise the field keeps
     * whatever value it already had.
     */
    public List<String> showTags;
    /**
     * parse() rebuilds this unless serviceBkType is "2", in which case it is left as it was.
     */
    public List<SkillImageBean> skillImageBeans;
    public int age;
    public boolean isPlayAudio;
    public String audio;
    public int audioTime;
    public List<RespMePrice.SpecificalAudioBean> specificalAudioList;

    public List<AppraiseListEntity> appraiseList;

    public int rowStart;
    public int rows;

    public String descr;

    /**
     * One appraisal entry; parse() does not read or change appraiseList.
     */
    public static class AppraiseListEntity extends BaseResponseEntity implements Serializable {
        public String headImg;
        public String nickName;
        public String otoOrderId;
        public String orderAppraiseId;
        public float appraiseScore;
        public String appraiseContent;
        public String insdt;
        public int heartCount;
        public int commentCount;
        public String choiceness;
        public String isHeart;
        public String isAnonymous;
    }

    public static class ServiceMenu implements Serializable {
        public String name;
        public List<MenuListBean> menuList;


        /**
         * One menu entry; isTag, tagInputType, userTags and tagList are the fields parse() reads
         * and rewrites.
         */
        public static class MenuListBean implements Serializable {
            public String name;
            public String isTag;
            public String tagInputType;
            public String userTags;
            public List<TagListBean> tagList;
            public int tagNumMax;
            public String serviceId;
            public int sortNum;
            public List<?> menuList;
            public String serviceMenuId;
            public boolean clickOpen;


            /**
             * A tag definition; parse() reads its tagName as comma-separated key:value pairs when
             * looking for an "a:/" entry.
             */
            public static class TagListBean implements Serializable {
                public String tagId;
                public String serviceMenuId;
                public int sortNum;
                public String sex;
                public String tagName;
                public String status;
            }
        }
    }

    /**
     * The first three blocks are skipped when their source list is null or empty; the image block
     * depends only on serviceBkType.
     */
    public void parse() {

        if (serviceMenus != null && !CollectionUtils.isNullOrEmpty(serviceMenus.menuList)) {
            // Capacity 5 is only an initial size; addTag stops at two entries.
            List<String> newTags = new ArrayList<>(5);
            // An explicit Iterator lets entries be removed mid-loop, which removing through the
            // list itself would turn into a ConcurrentModificationException.
            Iterator<ServiceMenu.MenuListBean> iterator = serviceMenus.menuList.iterator();
            while (iterator.hasNext()) {
                ServiceMenu.MenuListBean itemMenu = iterator.next();
                // A removed entry is still handled by the scroll block below in this same
                // iteration, so its userTags can be rewritten even though it is no longer in
                // menuList.
                if (TextUtils.equals(itemMenu.isTag, "1")) {
                    // tag menus are moved out of the menu list into showTags
                    iterator.remove();
                    if (!TextUtils.isEmpty(itemMenu.userTags)) {
                        // Only these four input types contribute tags; an isTag entry of any other
                        // type is removed without adding anything.
                        if (TextUtils.equals(itemMenu.tagInputType, "select")
                                || TextUtils.equals(itemMenu.tagInputType, "input")
                                || TextUtils.equals(itemMenu.tagInputType, "number")
                                || TextUtils.equals(itemMenu.tagInputType, "scroll")
                        ) {
                            // Example: userTags "red,blue,green" yields "red" and "blue", and
                            // addTag drops "green"; a scroll value such as "170/65" has no comma
                            // and is added whole.
                            String[] names = itemMenu.userTags.split(",");
                            if (names != null) {
                                for (int i = 0; i < names.length; i++) {
                                    addTag(newTags, names[i]);
                                }
                            }
                        }
                    }
                }

                // re-join scroll values, keeping "/" only before values whose tag definition has an "a:/" entry
                if (TextUtils.equals(itemMenu.tagInputType, "scroll")
                        && !CollectionUtils.isNullOrEmpty(itemMenu.tagList)
                        && !TextUtils.isEmpty(itemMenu.userTags)
                        && itemMenu.tagList.size() > 1
                        ) {
                    StringBuilder sb = new StringBuilder();

                    // The "/" pieces must match tagList one for one; with any other count,
                    // userTags is left as it arrived.
                    String[] userTags = itemMenu.userTags.split("/");
                    if (userTags != null && userTags.length == itemMenu.tagList.size()) {
                        for (int i = 0; i < itemMenu.tagList.size(); i++) {
                            ServiceMenu.MenuListBean.TagListBean tagListBean = itemMenu.tagList.get(i);
                            String tagName = tagListBean.tagName;
                            String userTag = userTags[i];

                            boolean findSplit = false;
                            if (!TextUtils.isEmpty(tagName)) {
                                String[] split = tagName.split(",");
                                if (split != null && split.length > 0) {
                                    // Scans the definition's entries from last to first and stops
                                    // at the first exact "a:/" pair; "a:x" or a bare "a" does not
                                    // count.
                                    for (int j = split.length - 1; j >= 0; j--) {
                                        String s = split[j];
                                        if (!TextUtils.isEmpty(s)) {
                                            String[] splitInner = s.split(":");
                                            if (splitInner != null && splitInner.length > 0) {
                                                if (TextUtils.equals(splitInner[0], "a")) {
                                                    if (splitInner.length == 2) {
                                                        if (TextUtils.equals(splitInner[1], "/")) {
                                                            findSplit = true;
                                                            break;
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                            // Example: userTags "170/65" where only the second tag defines "a:/"
                            // gives "170" then "/65", so "170/65"; if neither tag defines it, the
                            // result is "17065".
                            if (findSplit) {
                                sb.append("/");
                            }

                            sb.append(userTag);
                        }

                        String s = sb.toString();
                        // A leading "/" appears when the first tag defines "a:/"; it is cut off so
                        // the value never starts with a separator.
                        if (s != null && s.startsWith("/")) {
                            itemMenu.userTags = s.substring(1);
                        } else {
                            itemMenu.userTags = sb.toString();
                        }
                    }
                }
            }

            if (newTags.size() > 0) {
                showTags = newTags;
            }

        }

        // Example: tagContents "x" and "y" build ",x,y", trimmed to "x,y". The new entry has no
        // isTag and is added after the tag loop, so it never moves into showTags.
        if (!CollectionUtils.isNullOrEmpty(serviceTagInfo)) {
            if (this.serviceMenus == null) {
                this.serviceMenus = new ServiceMenu();
            }
            if (this.serviceMenus.menuList == null) {
                this.serviceMenus.menuList = new ArrayList<>();
            }
            StringBuilder sb = new StringBuilder();
            for (ServiceTagInfoBean serviceTagInfoBean : this.serviceTagInfo) {
                sb.append(",").append(serviceTagInfoBean.tagContent);
            }
            String s = sb.toString();
            if (s.startsWith(",")) {
                s = s.substring(1);
            }
            ServiceMenu.MenuListBean menuBean = new ServiceMenu.MenuListBean();
            menuBean.userTags = s;
            menuBean.name = "\u6280\u80fd\u7279\u8272";
            // Index 0 puts it ahead of every menu that came from the response.
            this.serviceMenus.menuList.add(0, menuBean);
        }

        // Entries missing specificalAudioId or audioTime are removed; each kept color gets a "#"
        // prefix, so "ff8800" becomes "#ff8800".
        if (!CollectionUtils.isNullOrEmpty(specificalAudioList)) {
            Iterator<RespMePrice.SpecificalAudioBean> iterator = specificalAudioList.iterator();
            while (iterator.hasNext()) {
                RespMePrice.SpecificalAudioBean audioBean = iterator.next();
                if (TextUtils.isEmpty(audioBean.specificalAudioId) || TextUtils.isEmpty(audioBean.audioTime)) {
                    iterator.remove();
                } else {
                    audioBean.color = "#" + audioBean.color;
                }
            }
        }


        if (!TextUtils.equals(this.serviceBkType, "2")) {
            List<SkillImageBean> skillImageBeans = new ArrayList<>(10);
            // cover image first, flagged as video when a video is present
            skillImageBeans.add(new SkillImageBean(ImageUrlUtils.resolveImageUrl(img, ImageStyle.SIZE_500), !TextUtils.isEmpty(vedio)));

            // Extra images are used as given: unlike the cover, they are never passed through
            // ImageUrlUtils and never flagged as video.
            if (!TextUtils.isEmpty(imgMore)) {
                String[] more = imgMore.split(",");
                if (more != null && more.length > 0) {
                    for (int i = 0; i < more.length; i++) {
                        skillImageBeans.add(new SkillImageBean(more[i], false));
                    }
                }
            }
            this.skillImageBeans = skillImageBeans;
        }

    }


    // keeps at most two tags
    private void addTag(List<String> newTags, String tag) {
        // Tags past the second are dropped silently, so menuList order decides which two survive.
        if (newTags.size() >= 2) {
            return;
        }

        newTags.add(tag);
    }

    /**
     * parse() joins the tagContent values into the front menu entry.
     */
    public static class ServiceTagInfoBean implements Serializable {
        public String tagId;
        public String tagContent;
    }

}
