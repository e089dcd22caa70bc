// Stand-in for Meiqia com.meiqia (not served; chat service): one chat message.
package com.meiqia.core.bean;

public class MQMessage {

    private long id;
    private String content;
    private long createdOn;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }
}
