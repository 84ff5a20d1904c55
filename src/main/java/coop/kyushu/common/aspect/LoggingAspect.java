/*
 * Wraps every method in the common controller package and the gyomu_kanri service and mapper
 * packages. Before each call it logs an info line with the target's simple class name and the
 * method name. After the call returns it logs a second line with the elapsed milliseconds, then
 * hands the target's return value back unchanged.
 */
package coop.kyushu.common.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * ロギングAspectクラス。
 *
 */
@Aspect
@Component
public class LoggingAspect {

	/** ログ出力 */
    private static final Logger LOGGER = LoggerFactory.getLogger(LoggingAspect.class);

    /**
     * 対象メソッドの開始・終了と処理時間をログに出力する。
     *
     * @param pj
     * @return 対象メソッドの戻り値
     * @throws Throwable
     */
    @Around("execution(* coop.kyushu.common.controller..*.*(..)) ||"
    		+ "execution(* coop.kyushu.gyomu_kanri.service..*.*(..)) ||"
    		+ "execution(* coop.kyushu.gyomu_kanri.mapper..*.*(..))")
    public Object around(ProceedingJoinPoint pj) throws Throwable {
        // getTarget() is the object behind the proxy, so the class name logged is that object's
        // class.
        String target = pj.getTarget().getClass().getSimpleName();
        String method = pj.getSignature().getName();
        StringBuilder sb = new StringBuilder();
        sb.append(target);
        sb.append(" ");
        sb.append(method);
        sb.append("() Start");
        LOGGER.info(sb.toString());

        long beforeTime = System.currentTimeMillis();
        // If the target throws, the exception leaves this method here, so no End line is logged
        // for that call.
        Object obj = pj.proceed();
        long afterTime = System.currentTimeMillis();
        //処理時間
        long execTime = afterTime - beforeTime;

        // A new builder is needed because the first one still holds the Start text; for a call
        // taking 12 ms this yields "<Class> <method>() End : execTime=12".
        sb = new StringBuilder();
        sb.append(target);
        sb.append(" ");
        sb.append(method);
        sb.append("() End : execTime=");
        sb.append(execTime);
        LOGGER.info(sb.toString());
        return obj;
    }
}
