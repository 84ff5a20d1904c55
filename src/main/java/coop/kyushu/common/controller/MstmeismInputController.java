/*
 * Exposes two POST endpoints under /components that pass the JSON body as a string map to
 * MstmeismInputService. /mstmeismInput returns the result of getMMeisyo and /daiMstmeismInput
 * returns the result of getDaiMMeisyo, both as MstmeismKjEntity lists.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.MstmeismKjEntity;
import coop.kyushu.common.service.MstmeismInputService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * M名称取得Controllerクラス。
 *
 */
@RestController
@RequestMapping("components")
public class MstmeismInputController {

	/** サービス */
	@Autowired
    MstmeismInputService service;

    /**
     * M名称の選択サービス。
     *
     * @param params パラメータ
     * @return M名称
     */
    @RequestMapping(value = "/mstmeismInput", method = RequestMethod.POST)
	public List<MstmeismKjEntity> getMMeisyoList(@RequestBody Map<String, String> params) {
        // The map is forwarded unchanged to getMMeisyo.
        return service.getMMeisyo(params);
    }

    /**
     * 大M名称の選択サービス。
     *
     * @param params パラメータ
     * @return M名称
     */
    @RequestMapping(value = "/daiMstmeismInput", method = RequestMethod.POST)
	public List<MstmeismKjEntity> getDaiMMeisyoList(@RequestBody Map<String, String> params) {
        // Same input shape as above, but routed to getDaiMMeisyo.
        return service.getDaiMMeisyo(params);
    }
}
