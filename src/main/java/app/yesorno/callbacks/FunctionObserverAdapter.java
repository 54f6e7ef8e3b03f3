package app.yesorno.callbacks;

import G2.l_2;

import androidx.lifecycle.A_2;

import g0.j_2;

/**
 * Adapter whose identity is its target: equals and hashCode both defer to it, so two adapters
 * around the same target compare equal and hash alike.
 */
public final class FunctionObserverAdapter implements A_2, H2.e {

    public final l_2 target;
    public final int mode;

    public FunctionObserverAdapter(l_2 h, int mode) {
        this.mode = mode;
        this.target = h;

    }

    @Override
    public l_2 a() {

        switch (this.mode) {
            case 0:
                return this.target;
            default:
                return (j_2) this.target;
        }
    }

    @Override
    public void b(Object obj) {
        switch (this.mode) {
            case 0:
                target.h(obj);
                break;
            default:
                ((j_2) this.target).h(obj);
                break;
        }

    }

    @Override
    public boolean equals(Object obj) {
        switch (this.mode) {
            case 0:
                // Anything not implementing both interfaces is unequal, even if it wraps the same
                // target.
                if (!(obj instanceof A_2) || !(obj instanceof H2.e)) return false;
                return this.target.equals(((H2.e) obj).a());
            default:
                if (!(obj instanceof A_2) || !(obj instanceof H2.e)) return false;
                return ((j_2) this.target).equals(((H2.e) obj).a());
        }
    }


    @Override
    public int hashCode() {
        switch (this.mode) {
            case 0:
                return this.target.hashCode();
            default:
                return ((j_2) this.target).hashCode();
        }
    }
}
