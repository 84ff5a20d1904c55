package coop.kyushu.common.util;

import coop.kyushu.common.entity.TantoshaEntity;

/**
 * ログインユーザ情報を取得するためのユーティリティクラス
 *
 */
public interface TantoshaInfoUtil {

    /**
     * ログインユーザ担当者コードを取得します
     *
     * @return ログインユーザ担当者コード
     */
    String getTansCd();

    /**
     * ログインユーザ担当者名を取得します
     *
     * @return ログインユーザ担当者名称
     */
    String getTansNm();

    /**
     * ログインユーザ担当者情報エンティティを取得します
     *
     * @return テーブルエンティティ：担当者情報
     */
    TantoshaEntity getTantoshaInfo();
}
