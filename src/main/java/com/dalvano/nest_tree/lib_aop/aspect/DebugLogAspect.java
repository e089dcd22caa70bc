/*
 * Logs entry and exit of each method or constructor annotated with @DebugLog, using the
 * annotation's value as the Timber tag. The around advice logs the call with its argument names
 * and values, opens a systrace section, runs the target, then closes the section and logs the
 * elapsed milliseconds and, for non-void methods, the returned value. enterMethod and exitMethod
 * each build their line from the join point's signature, and they must run in that order on the
 * same thread so each Trace section opened in one is closed by the other.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.os.Looper;
import android.os.Trace;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.lib_aop.annotation.DebugLog;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

import timber.log.Timber;

@Aspect
public class DebugLogAspect {

    @Pointcut("execution(@com.dalvano.nest_tree.lib_aop.annotation.DebugLog * *(..))")
    public void method() {
    }

    @Pointcut("execution(@com.dalvano.nest_tree.lib_aop.annotation.DebugLog *.new(..))")
    public void constructor() {
    }

    /**
     * Matches either pointcut and binds the annotation instance so its value can serve as the log
     * tag in both log lines.
     */
    @Around("(method() || constructor()) && @annotation(debugLog)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        enterMethod(joinPoint, debugLog);

        // Timing brackets only proceed, so the time spent building and writing the entry log is
        // not counted.
        long startNanos = System.nanoTime();
        Object result = joinPoint.proceed();
        long stopNanos = System.nanoTime();
        // Converting nanoseconds to milliseconds truncates, e.g. 1,999,999 ns becomes 1 ms and a
        // fast call shows 0ms.
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);

        exitMethod(joinPoint, debugLog, result, lengthMillis);

        return result;
    }

    /**
     * 进入方法，开始执行方法内的代码逻辑
     *
     * @param joinPoint joinPoint
     * @param debugLog  debugLog
     */
    private void enterMethod(ProceedingJoinPoint joinPoint, DebugLog debugLog) {
        // The cast to CodeSignature covers both methods and constructors and is what gives access
        // to parameter names.
        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();

        String cls = codeSignature.getDeclaringType().getName();
        String methodName = codeSignature.getName();
        String[] parameterNames = codeSignature.getParameterNames();
        Object[] parameterValues = joinPoint.getArgs();

        StringBuilder builder = getMethodLogInfo(cls, methodName, parameterNames, parameterValues);

        // 打印方法的重要信息
        log(debugLog.value(), builder.toString());

        // substring(2) drops the leading arrow and space, so the section is named like
        // com.x.Foo.bar(a=1) plus any thread suffix.
        Trace.beginSection(builder.toString().substring(2));
    }

    /**
     * 退出方法 方法执行完成，退出方法
     * 把方法的返回值和耗时信息打印出来
     *
     * @param joinPoint    joinPoint
     * @param debugLog     debugLog
     * @param result       result
     * @param lengthMillis lengthMillis
     */
    private void exitMethod(ProceedingJoinPoint joinPoint, DebugLog debugLog, Object result, long lengthMillis) {
        // Trace sections nest per thread, so this closes the most recent open section, the one
        // begun in enterMethod.
        Trace.endSection();

        Signature signature = joinPoint.getSignature();

        String cls = signature.getDeclaringType().getName();
        String methodName = signature.getName();

        // The exit line reads like ⇠ com.x.Foo.bar [12ms], with " = value" appended below for
        // non-void methods.
        StringBuilder stringBuilder = new StringBuilder("\u21E0 ")
                .append(cls)
                .append(".")
                .append(methodName)
                .append(" [")
                .append(lengthMillis)
                .append("ms]");

        // Constructors are not MethodSignature, so they log only the time; a null return from a
        // non-void method is logged as "null".
        if (signature instanceof MethodSignature && (((MethodSignature) signature).getReturnType() != Void.TYPE)) {
            stringBuilder.append(" = ").append(String.valueOf(result));
        }

        log(debugLog.value(), stringBuilder.toString());
    }

    /**
     * 获取打印方法日志的重要信息
     *
     * @param cls             类
     * @param methodName      方法名
     * @param parameterNames  方法的参数名
     * @param parameterValues 方法参数的值
     * @return 方法日志的重要信息
     */
    @NonNull
    private StringBuilder getMethodLogInfo(String cls, String methodName, String[] parameterNames, Object[] parameterValues) {
        StringBuilder builder = new StringBuilder("\u21E2 ")
                .append(cls)
                .append(".")
                .append(methodName)
                .append('(');
        // Names and values line up by index; a null argument is logged as "null", e.g. foo(a=1,
        // b=x).
        for (int i = 0; i < parameterValues.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parameterNames[i])
                    .append('=')
                    .append(String.valueOf(parameterValues[i]));
        }
        builder.append(')');

        // Calls off the main thread gain a suffix such as [Thread:"pool-1-thread-1"]; main-thread
        // calls get none.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            builder.append(" [Thread:\"")
                    .append(Thread.currentThread().getName())
                    .append("\"]");
        }
        return builder;
    }

    /**
     * Timber.tag applies only to the next log call on this thread, so the two calls must stay
     * adjacent.
     */
    private void log(String tag, String msg) {
        Timber.tag(tag);
        Timber.d(msg);
    }

    // Singleton that ajc generates for an aspect; the hand-woven call sites reach the aspect
    // through aspectOf().
    private static Throwable ajc$initFailureCause;

    public static DebugLogAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    public static DebugLogAspect aspectOf() {
        // Null only when ajc$postClinit threw during class initialization; that throwable becomes
        // the cause of the exception.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.dalvano.nest_tree.lib_aop.aspect.DebugLogAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new DebugLogAspect();
    }
}
