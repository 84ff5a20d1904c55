/*
 * Supplies radio-button choices by handing the code-type parameters unchanged to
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
 * ラジオボタンサービスクラス
 */
@Service
public class RadioButtonService {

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

		// Runs one database query per call and returns the list as the mapper gave it.
		return codeMapper.getCodeInfo(params);

	}

}
