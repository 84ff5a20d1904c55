/*
 * REST endpoints under cn/passwords for the password change screen, each delegating straight to
 * ChangePasswordService. /init returns the screen's initial data, /edit/check validates the
 * entered passwords, and a PUT to /edit performs the change. The check and change methods return
 * no body, so any rejection reaches the client only as an exception. NoSuchAlgorithmException from
 * the service propagates unhandled.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.ChangePasswordEntity;
import coop.kyushu.common.form.ChangePasswordForm;
import coop.kyushu.common.service.ChangePasswordService;

import java.security.NoSuchAlgorithmException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * パスワード変更Controllerクラス。
 *
 */
@RestController
@RequestMapping("cn/passwords")
public class ChangePasswordController {

	/** サービス */
	@Autowired
    ChangePasswordService service;

	/**
     * パスワード変更画面の初期表示.
	 *
     * @param form パスワード変更フォーム
     * @return 初期表示データ
     */
    @RequestMapping(value = "/init", method = RequestMethod.POST,produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseStatus(HttpStatus.OK)
	public ChangePasswordEntity getInitialData(@RequestBody ChangePasswordForm form) {
		// The request body is bound but never used; the service call takes no arguments, so the
		// initial data does not depend on the form.
		return service.getInitialData();
	}

    /**
     * パスワード変更画面の確認ボタン押下時、パスワードのチェックを行う.
     *
     * @param form パスワード変更フォーム
     */
    @RequestMapping(value = "/edit/check", method = RequestMethod.POST,produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseStatus(HttpStatus.OK)
	public void checkPassword(@RequestBody ChangePasswordForm form) throws NoSuchAlgorithmException {
		 // The status is fixed at 200 and the body is empty, so a failed check can only be
		 // reported by an exception thrown from the service.
		 service.checkPassword(form);
	}

    /**
     * パスワード変更画面の変更ボタン押下時、パスワードの変更を行う.
     *
     * @param form パスワード変更フォーム
     */
    @RequestMapping(value = "/edit", method = RequestMethod.PUT,produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseStatus(HttpStatus.CREATED)
	public void changePassword(@RequestBody ChangePasswordForm form) throws NoSuchAlgorithmException {
		 // On success the PUT answers 201 Created with an empty body.
		 service.changePassword(form);
	}
}
