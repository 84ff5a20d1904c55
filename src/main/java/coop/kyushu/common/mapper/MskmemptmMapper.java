package coop.kyushu.common.mapper;

import coop.kyushu.common.entity.MenuPatternEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * メニューパターンMapperクラス
 */
@Mapper
public interface MskmemptmMapper {

	/**
	 * メニューパターン情報を取得する
	 * @param params メニューパターンコード
	 * @return メニューパターン情報リスト
	 */
	List<MenuPatternEntity> getMenuPatternInfo(Map<String, Object> params);

}
