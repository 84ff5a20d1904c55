/*
 * Loads every message master row into a map keyed by message ID, once per request, then serves
 * lookups and fills in numbered placeholders. The getMessage variants that take values first call
 * getMessage(msgId) and then convertMessage, so substitution works on the stored text.
 */
package coop.kyushu.common.util;

import coop.kyushu.common.entity.MskmesgmEntity;
import coop.kyushu.common.mapper.MskmesgmMapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * メッセージマスタ操作ユーティリティ
 *
 */
@Component
@RequestScope
public class MessageUtilImpl implements MessageUtil, Serializable {

    /**
     * MSKMESGM MAPPER
     */
    @Autowired
    private MskmesgmMapper msgMapper;

    /**
     * メッセージMap
     */
    private Map<String, String> messageMap;

    /**
     * メッセージマスタを読み込み、メッセージマップに展開
     */
    @PostConstruct
    public void init(){

        // Because this runs in @PostConstruct, the map is filled before any getter is called on
        // this request-scoped bean.
        List<MskmesgmEntity> messageList = msgMapper.getMessageList();
        messageMap = new HashMap<String, String>();

        for(MskmesgmEntity e : messageList){
            // If two rows share a message ID, the later row in list order wins.
            messageMap.put(e.getMsgId(), e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getMessageMap() {
        return messageMap;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMessage(String msgId) {
        // An unknown ID returns null.
        return messageMap.get(msgId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMessage(String msgId, String... convertValue) {
        return convertMessage(getMessage(msgId), convertValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMessage(String msgId, List<String> convertValue) {
        return convertMessage(getMessage(msgId), convertValue.toArray(new String[convertValue.size()]));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertMessage(String message, String... convertValue) {

        for(int i = 0; i < convertValue.length; i++) {
            // Placeholders are "@1", "@2" and so on, matched to values by position: "@1 is
            // required" with "Name" becomes "Name is required". With no values, the message comes
            // back unchanged.
            message = message.replace("@" + (i+1), convertValue[i]);
        }
        return message;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertMessage(String message, List<String> convertValue) {
        return convertMessage(message, convertValue.toArray(new String[convertValue.size()]));
    }

}
