/*
 * Test-only REST controller that uses the common exceptions and FileDownloadUtil the way a
 * business module would. One endpoint throws the exception named in the path so the shared
 * handler's answer can be checked. The other streams a server file through the injected download
 * bean.
 */
package coop.kyushu.common;

import coop.kyushu.common.entity.ServerErrorEntity;
import coop.kyushu.common.exception.ExclusiveException;
import coop.kyushu.common.exception.NoDataException;
import coop.kyushu.common.exception.ValidationException;
import coop.kyushu.common.util.FileDownloadUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.CannotAcquireLockException;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * テスト用の業務モジュールのController（共通部品を業務モジュールと同じように使う）
 */
@RestController
public class BusinessTestController {

	@Autowired
	private FileDownloadUtil fileDownloadUtil;

	@GetMapping("/test/throw/{kind}")
	public String throwException(@PathVariable String kind) {
		// Every branch throws, so the String return is never produced. Any unknown kind falls to
		// default and becomes an IllegalStateException.
		switch (kind) {
		case "validation":
			throw new ValidationException(new ServerErrorEntity("CMS0046E", null, "item1"));
		case "exclusive":
			throw new ExclusiveException(new ServerErrorEntity("CMS0041E", null, "item2"));
		case "lock":
			throw new CannotAcquireLockException("lock");
		case "nodata":
			throw new NoDataException();
		default:
			throw new IllegalStateException(kind);
		}
	}

	@GetMapping("/test/download")
	public void download(@RequestParam String path, @RequestParam String name, @RequestParam boolean delete) {
		// delete=true picks downloadAndDelete, which removes the server file after sending;
		// ReportTest checks both paths.
		if (delete) {
			fileDownloadUtil.downloadAndDelete(path, name);
		} else {
			fileDownloadUtil.download(path, name);
		}
	}
}
