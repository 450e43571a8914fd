/*
 * Base for dialog callbacks: subclasses must handle submit and cancel, while abandon defaults to
 * doing nothing.
 */
package com.almevan.team_common.interfaces;

public abstract class DialogCallback {
    public abstract void onSubmit();

    public abstract void onCancel();

    public void onAbandon(){}
}
