/*
 * Supplies checkbox choices by passing the caller's code-type parameters straight to
 * MstmeismMapper.getCodeInfo.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.MstmeismEntity;
import coop.kyushu.common.mapper.MstmeismMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * チェックボックスサービスクラス
 */
@Service
public class CheckBoxService {

	@Autowired
	private MstmeismMapper codeMapper;

	/**
	 * 名称設定
	 * 指定したコードに該当する名称をテーブルから取得する
	 *
	 * @param params String型 コード種別
	 * @return MstmeismEntity 名称
	 */
	public List<MstmeismEntity> getMCode(Map<String, String> params){

		// No filtering or caching happens here; each call queries the name master and returns its
		// list as is.
		return codeMapper.getCodeInfo(params);

	}

}
