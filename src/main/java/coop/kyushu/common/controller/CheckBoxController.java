/*
 * Exposes POST /components/checkBoxItems, which passes the JSON body as a string map to
 * CheckBoxService and returns its list of MstmeismEntity items for a checkbox component.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.MstmeismEntity;
import coop.kyushu.common.service.CheckBoxService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * チェックボックスControllerクラス。
 *
 */
@RestController
@RequestMapping("components")
public class CheckBoxController {

	/** サービス */
	@Autowired
    CheckBoxService service;

    /**
     * M項目の取得を行う。
     *
     * @param params パラメータ
     * @return M項目
     */
    @RequestMapping(value = "/checkBoxItems", method = RequestMethod.POST)
	public List<MstmeismEntity> getMCodes(@RequestBody Map<String, String> params) {
        // The map is forwarded unchanged, so the keys it needs and how a missing key behaves are
        // decided in the service.
        return service.getMCode(params);
    }

}
