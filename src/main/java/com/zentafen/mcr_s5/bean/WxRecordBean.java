package com.zentafen.mcr_s5.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A WeChat chat record: its time and messages. A Java bean, because the adapter reads it both
 * through getters and as properties.
 */
public class WxRecordBean {
    private String recTime;
    private List<MessageBean> messageList = new ArrayList<>();

    public String getRecTime() { return recTime; }

    public List<MessageBean> getMessageList() { return messageList; }

    /**
     * One message. type is WeChat's message type code (1 text, 3 image, 34 voice ...); messageType
     * "0" marks a message the owner sent, shown on the right (item type 1), others on the left.
     */
    public static class MessageBean implements MultiItemEntity {
        private String messageTime;
        private String head;
        private String ownerHead;
        private String type;
        private String messageType;
        private String content;
        private String fileUrl;
        private String callTime;
        private String redPacketStatus;
        private String transferMoney;
        private transient boolean play;

        @Override
        public int getItemType() { return "0".equals(messageType) ? 1 : 0; }

        public String getMessageTime() { return messageTime; }

        public String getHead() { return head; }

        public String getOwnerHead() { return ownerHead; }

        public String getType() { return type; }

        public String getMessageType() { return messageType; }

        public String getContent() { return content; }

        public String getFileUrl() { return fileUrl; }

        public String getCallTime() { return callTime; }

        public String getRedPacketStatus() { return redPacketStatus; }

        public String getTransferMoney() { return transferMoney; }

        public boolean isPlay() { return play; }

        public void setPlay(boolean play) { this.play = play; }
    }
}
