/*
 * Changes scene2d's event dispatch so that a listener whose touchDown declines still receives the
 * matching touchUp, by registering itself for touch focus on that pointer and button.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * The game's button listener. Its subclasses do their work in touchUp, and many of them answer
 * false from touchDown (only a sound, or nothing, happens on the press). Plain scene2d sends
 * touchUp only to a listener whose touchDown answered true, so this listener asks for the
 * touch's touchUp itself: every press it receives is followed by its touchUp. What touchDown
 * answers still decides whether the press counts as handled for the rest of the stage.
 */
public class MyInputListener extends InputListener {

    @Override
    public boolean handle(Event e) {
        boolean handled = super.handle(e);
        // Only unhandled input is patched; a handled touchDown already gets focus from the stage.
        if (!handled && e instanceof InputEvent) {
            InputEvent event = (InputEvent) e;
            // No focus is added when the event asks for none or when there is no stage to register
            // it with.
            if (event.getType() == InputEvent.Type.touchDown && event.getTouchFocus()
                    && event.getStage() != null) {
                event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(),
                        event.getPointer(), event.getButton());
            }
        }
        // The original answer is returned, so the rest of the stage still sees the press as
        // unhandled.
        return handled;
    }
}
