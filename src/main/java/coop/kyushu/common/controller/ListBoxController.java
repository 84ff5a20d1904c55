/*
 * Exposes POST /components/listItems, which passes the JSON body as a string map to ListBoxService
 * and returns its MstmeismEntity list for a list box component.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.MstmeismEntity;
import coop.kyushu.common.service.ListBoxService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * リストボックスControllerクラス。
 *
 */
@RestController
@RequestMapping("components")
public class ListBoxController {

	/** サービス */
	@Autowired
    ListBoxService service;

    /**
     * リストボックスの取得を行う。
     *
     * @param params パラメータ
     * @return M項目
     */
    @RequestMapping(value = "/listItems", method = RequestMethod.POST)
	public List<MstmeismEntity> getMCodes(@RequestBody Map<String, String> params) {
        // Parameters are forwarded as received; their meaning is defined by ListBoxService.
        return service.getMCode(params);
    }

}
