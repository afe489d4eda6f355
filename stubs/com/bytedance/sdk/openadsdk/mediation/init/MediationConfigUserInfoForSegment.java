// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private String userId;
    private String gender;
    private String channel;
    private String subChannel;
    private int age;
    private String userValueGroup;
    private Map<String, String> customInfos;

    public void setUserId(String userId) { this.userId = userId; }
    public void setGender(String gender) { this.gender = gender; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setSubChannel(String subChannel) { this.subChannel = subChannel; }
    public void setAge(int age) { this.age = age; }
    public void setUserValueGroup(String userValueGroup) { this.userValueGroup = userValueGroup; }
    public void setCustomInfos(Map<String, String> customInfos) { this.customInfos = customInfos; }

    public String getUserId() { return userId; }
    public String getGender() { return gender; }
    public String getChannel() { return channel; }
    public String getSubChannel() { return subChannel; }
    public int getAge() { return age; }
    public String getUserValueGroup() { return userValueGroup; }
    public Map<String, String> getCustomInfos() { return customInfos; }
}
