/*
 * Data holder for an ad configuration: an app id, a platform-wide status, and a list of
 * per-position entries that each carry a key, a display name and a status. The class has plain
 * getters and setters only, and its field names match the keys in the sample shown in the class
 * comment.
 */
package com.ralrelix.book.bean;

import java.util.List;

public class AdStatusBean {


    /**
     * appId : YOUR_APP_ID
     * platStatus : 1
     * posStatus : [{"positionKey":"ad_001","position":"开屏","status":1},{"positionKey":"ad_002","position":"banner 1","status":1},{"positionKey":"ad_003","position":"做底大图","status":1},{"positionKey":"ad_004","position":"插屏","status":1},{"positionKey":"ad_005","position":"banner 2","status":1},{"positionKey":"ad_006","position":"阅读页广告","status":1},{"positionKey":"ad_007","position":"视频激励","status":1}]
     */

    private String appId;
    private int    platStatus;
    /**
     * Starts as null; nothing in this class creates an empty list, so callers check for null
     * before iterating.
     */
    private List<PosStatusBean> posStatus;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getPlatStatus() {
        return platStatus;
    }

    public void setPlatStatus(int platStatus) {
        this.platStatus = platStatus;
    }

    public List<PosStatusBean> getPosStatus() {
        return posStatus;
    }

    public void setPosStatus(List<PosStatusBean> posStatus) {
        this.posStatus = posStatus;
    }

    /**
     * One entry per ad position. Its status is a plain int that is stored without checks.
     */
    public static class PosStatusBean {
        /**
         * positionKey : ad_001
         * position : 开屏
         * status : 1
         */

        private String positionKey;
        private String position;
        private int    status;

        public String getPositionKey() {
            return positionKey;
        }

        public void setPositionKey(String positionKey) {
            this.positionKey = positionKey;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
