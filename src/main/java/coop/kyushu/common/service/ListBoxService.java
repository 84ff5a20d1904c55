/*
 * Supplies list-box options by forwarding the caller's code-type parameters to
 * MstmeismMapper.getCodeInfo, the same query the checkbox and radio-button services use.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.MstmeismEntity;
import coop.kyushu.common.mapper.MstmeismMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * リストボックスサービスクラス
 */
@Service
public class ListBoxService {

	@Autowired
	private MstmeismMapper codeMapper;

	/**
	 *
	 * 名称設定
	 * 指定したコードに該当する名称をテーブルから取得する
	 * @param params String型 コード種別
	 * @return MstmeismEntity 名称
	 */
	public List<MstmeismEntity> getMCode(Map<String, String> params){

		// Returns the mapper's list unchanged, with no caching.
		return codeMapper.getCodeInfo(params);
	}
}
