/*
 * Holds one message's id, title, time, text and read flag, all as strings.
 */
package com.talleno.talleno.model;

public class MessageCenterListModel {
    public String title;
    public String time;
    public String messsage;
    public String isRead;//0:未读，1：已读
    public String message_id;

    /**
     * message_id is the first argument but is assigned last, and the message argument is stored in
     * the field messsage.
     */
    public MessageCenterListModel(String message_id, String title, String time, String message,
                                  String isRead) {
        this.title = title;
        this.time = time;
        this.messsage = message;
        this.isRead = isRead;
        this.message_id = message_id;
    }

}
