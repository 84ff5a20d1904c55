/*
 * Passes code-range parameters through to the name master. getMMeisyo returns the names matching
 * the codes, and getDaiMMeisyo returns the major-category code and name the codes belong to.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.MstmeismKjEntity;
import coop.kyushu.common.mapper.MstmeismMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 名称マスタ入力サービスクラス
 */
@Service
public class MstmeismInputService {

	@Autowired
	private MstmeismMapper meisyoMapper;

	/**
	 * 抽出項目対象の名称一覧を取得する
	 * @param params コードRANGE(from, to)
	 * @return List<MstmeismKjEntity> 名称マスタEntity
	 */
	public List<MstmeismKjEntity> getMMeisyo(Map<String, String> params) {

		return meisyoMapper.getMeisyoInfo(params);

	}


	/**
	 * 抽出項目対象の名称一覧を取得する
	 * @param params コードRANGE(from, to)
	 * @return List<MstmeismKjEntity> 名称マスタEntity
	 */
	public List<MstmeismKjEntity> getDaiMMeisyo(Map<String, String> params) {

		// Takes the same parameter map as getMMeisyo; only the query differs.
		return meisyoMapper.getDaiMeisyoInfo(params);

	}


}
