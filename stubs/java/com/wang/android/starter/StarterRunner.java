// Stand-in for the starter framework com.wang.android.starter (not served): runs the @StarterMethod methods of the
// IStarters registered under META-INF/services/com.wang.android.starter.IStarter (the stand-in for the framework's
// generated index). Call StarterRunner.run(application) from Application.onCreate; it returns once the sync and
// async steps are done (delayed steps run when the main thread is first idle).
package com.wang.android.starter;

import android.app.Application;
import android.os.Looper;
import android.os.MessageQueue;

import com.wang.android.starter.annotation.Starter;
import com.wang.android.starter.annotation.StarterMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StarterRunner {

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> new Thread(r, "starter-async"));

    private StarterRunner() {}

    private static final class Step {
        final IStarter starter;
        final Method method;
        final StarterMethod info;

        Step(IStarter starter, Method method, StarterMethod info) {
            this.starter = starter;
            this.method = method;
            this.info = info;
        }

        void run() {
            try {
                method.invoke(starter);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("starter step " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException("starter step " + method + " is not accessible", e);
            }
        }
    }

    public static void run(Application application) {
        List<IStarter> starters = new ArrayList<>();
        for (IStarter starter : ServiceLoader.load(IStarter.class, StarterRunner.class.getClassLoader())) {
            starters.add(starter);
        }
        run(application, starters.toArray(new IStarter[0]));
    }

    public static void run(Application application, IStarter... starters) {
        String process = Application.getProcessName();
        boolean mainProcess = process == null || process.equals(application.getPackageName());
        List<Step> steps = new ArrayList<>();
        for (IStarter starter : starters) {
            Starter starterInfo = starter.getClass().getAnnotation(Starter.class);
            if (starterInfo != null && starterInfo.mainProcessOnly() && !mainProcess) {
                continue;
            }
            for (Method method : starter.getClass().getMethods()) {
                StarterMethod info = method.getAnnotation(StarterMethod.class);
                if (info != null && method.getParameterCount() == 0) {
                    steps.add(new Step(starter, method, info));
                }
            }
        }
        steps.sort(Comparator.comparingInt((Step s) -> -s.info.priority()).thenComparing(s -> s.method.getName()));
        final List<Step> delayed = new ArrayList<>();
        List<Future<?>> pending = new ArrayList<>();
        for (Step step : steps) {
            if (step.info.isDelay()) {
                delayed.add(step);
            } else if (!step.info.isSync()) {
                pending.add(ASYNC.submit(step::run));
            }
        }
        for (Step step : steps) {
            if (!step.info.isDelay() && step.info.isSync()) {
                step.run();
            }
        }
        for (Future<?> future : pending) {
            try {
                future.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        if (!delayed.isEmpty()) {
            Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    for (Step step : delayed) {
                        if (step.info.isSync()) step.run();
                        else ASYNC.execute(step::run);
                    }
                    return false;
                }
            });
        }
    }
}
