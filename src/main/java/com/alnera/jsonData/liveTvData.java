/*
 * Gson fills these public fields by matching JSON keys to field names exactly, so spellings such
 * as formate and channel_name must stay as they are. A key that is absent leaves its field null.
 */
package com.alnera.jsonData;

/**
 * Gson target of one channel in the live TV feed ("channelsList" array).
 */
public class liveTvData {

    public String id, category, formate, state, channel_name, channel_link, image;

    public String getid() {
        return id;
    }

    public String getcategory() {
        return category;
    }

    public String getformate() {
        return formate;
    }

    public String getstate() {
        return state;
    }

    public String getchannel_name() {
        return channel_name;
    }

    public String getchannel_link() {
        return channel_link;
    }

    public String getimage() {
        return image;
    }
}
