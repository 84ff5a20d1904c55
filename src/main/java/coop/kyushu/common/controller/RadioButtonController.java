/*
 * Exposes POST /components/radioItems, which passes the JSON body as a string map to
 * RadioButtonService and returns its MstmeismEntity list for a radio button component.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.MstmeismEntity;
import coop.kyushu.common.service.RadioButtonService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * ラジオボタンControllerクラス。
 *
 */
@RestController
@RequestMapping("components")
public class RadioButtonController {

	/** サービス */
	@Autowired
    RadioButtonService service;

    /**
     * M項目の取得を行う。
     *
     * @param params パラメータ
     * @return M項目
     */
    @RequestMapping(value = "/radioItems", method = RequestMethod.POST)
	public List<MstmeismEntity> getMCodes(@RequestBody Map<String, String> params) {
        // Parameters are forwarded unchanged; their keys are interpreted only by the service.
        return service.getMCode(params);
    }

}
