package coop.kyushu.common.mapper;

import coop.kyushu.common.entity.MstmeismEntity;
import coop.kyushu.common.entity.MstmeismKjEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 名称マスタMapperクラス
 */
public interface MstmeismMapper {

	/**
	 * チェックボックスの選択肢リスト(表示するコードセットの集合)を取得する
	 * @param params コード種別、大コード
	 * @return コード表(名称マスタ)Entity
	 */
	List<MstmeismEntity> getCodeInfo(Map<String, String> params);

	/**
	 * 単一コード値に対する名称を取得する
	 * @param cdSbt コード種別
	 * @param cd コード値
	 * @return 名称マスタEntity
	 */
	MstmeismEntity getCodeInfoSingle(@Param("cdSbt") String cdSbt, @Param("cd") String cd);


	/**
	 * 抽出項目対象名称一覧を取得する
	 * ・合致したコードに対応する名称を１レコード返す
	 * @param params コードRANGE(from, to)
	 * @return 名称マスタEntity
	 */
	List<MstmeismKjEntity> getMeisyoInfo(Map<String, String> params);

	/**
	 * 抽出項目対象名称一覧を取得する
	 * ・指定したコードが属する大分類コード、及び名称を１レコード返す
	 * @param params コードRANGE(from, to)
	 * @return 名称マスタEntity(Mstdaibs.大分類コード、メイ)
	 */
	List<MstmeismKjEntity> getDaiMeisyoInfo(Map<String, String> params);

}
