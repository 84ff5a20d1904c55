package coop.kyushu.common.controller;

/**
 * ログイン及びログアウトAPI利用クラスがインプリメントするインタフェース。
 *
 */
public interface LoginLogoutController {}
