/*
 * Pairs a replaceable State with the StateOwner fixed at construction.
 */
package app.holder;

import app.state.State;

public final class StateHolder {
    public State state;
    public final StateOwner owner;

    public StateHolder(StateOwner owner) {
        this.owner = owner;
    }
}
