/*
 * Exposes POST /common/messages, which returns the message map from MessageUtil, keyed by string,
 * so the client can look up message texts.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.util.MessageUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * メッセージControllerクラス。
 *
 */
@RestController
@RequestMapping("common")
public class MessageController {

	/** メッセージユーティリティ */
	@Autowired
    MessageUtil messageUtil;

	/**
	 * メッセージを取得する。
	 * @return メッセージ
	 */

    @RequestMapping(value = "/messages", method = RequestMethod.POST)
	public Map<String, String> getMessageList() {
        // The request is not read, so every caller gets the same map from MessageUtil.
        return messageUtil.getMessageMap();
    }
}
