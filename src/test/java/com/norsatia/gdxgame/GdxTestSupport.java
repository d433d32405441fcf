package com.norsatia.gdxgame;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.norsatia.gdxgame.core.util.GStage;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Runs test code on the render thread of one shared headless libGDX application, with a mocked GL. */
public final class GdxTestSupport {

    private static HeadlessApplication app;

    private GdxTestSupport() {
    }

    /** A mocked GL on which shaders and programs report success, so SpriteBatch and Stage can be made. */
    public static GL20 mockGL() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(inv -> {
            ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(inv -> {
            ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        return gl;
    }

    private static synchronized void start() {
        if (app != null) {
            return;
        }
        app = startApp(new ApplicationAdapter() {
        });
    }

    /** Starts the listener (the game itself, for tests that play it) as a headless application with a mocked GL. */
    public static HeadlessApplication startApp(ApplicationListener listener) {
        Gdx.gl = Gdx.gl20 = mockGL();
        HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
        cfg.updatesPerSecond = 60;
        return new HeadlessApplication(listener, cfg);
    }

    /** Runs the call on the render thread and returns its result; its exception fails the test. */
    public static <T> T call(Callable<T> work) throws Exception {
        start();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.set(work.call());
            } catch (Throwable t) {
                error.set(t);
            } finally {
                done.countDown();
            }
        });
        if (!done.await(60, TimeUnit.SECONDS)) {
            throw new AssertionError("render thread did not run the test code");
        }
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    /** Runs the code on the render thread. */
    public static void run(Runnable work) throws Exception {
        call(() -> {
            work.run();
            return null;
        });
    }

    /** A tap on the actor, as the stage delivers it. */
    public static void tap(Actor actor) {
        InputEvent down = new InputEvent();
        down.setType(InputEvent.Type.touchDown);
        down.setStage(GStage.getStage());
        actor.fire(down);
        GStage.getStage().touchUp(0, 0, 0, 0);
    }
}
