/*
 * Reads message records, either all of them or one by ID, from a schema named in the app resource
 * bundle. The default methods look up that schema and pass it to the abstract queries of the same
 * name.
 */
package coop.kyushu.common.mapper;

import coop.kyushu.common.entity.MskmesgmEntity;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.ibatis.annotations.Param;

/**
 * メッセージ情報Mapperインターフェース
 */
public interface MskmesgmMapper {

	/**
	 * メッセージ情報を取得する
	 * @return メッセージリスト
	 */
	default List<MskmesgmEntity> getMessageList () {
		// Loads the app bundle; a missing bundle or SCHEMA key throws MissingResourceException.
		ResourceBundle rb = ResourceBundle.getBundle("app");
		String schema = rb.getString("SCHEMA");
		return getMessageList(schema);
	}

	/**
	 * メッセージ情報を取得する
	 * @param schema スキーマ
	 * @return メッセージリスト
	 */
	List<MskmesgmEntity> getMessageList (
			@Param("schema") String schema);

	/**
	 * 対象メッセージを１件取得する
	 * @param msgId メッセージID
	 * @return メッセージ内容
	 */
	default String getMessage (
			@Param("msgId") String msgId) {
		// Same bundle lookup as getMessageList, repeated on every call, before delegating with the
		// schema added.
		ResourceBundle rb = ResourceBundle.getBundle("app");
		String schema = rb.getString("SCHEMA");
		return getMessage(schema, msgId);
	}

	/**
	 * 対象メッセージを１件取得する
	 * @param schema スキーマ
	 * @param msgId メッセージID
	 * @return メッセージ内容
	 */
	String getMessage (
			@Param("schema") String schema,
			@Param("msgId") String msgId);
}
