package android.databinding;

import java.io.Serializable;

public class w<T>extends BaseObservable implements Serializable {

    static final long serialVersionUID = 1L;

    private T a;

    public w(T value) {
        super();
        this.a = value;
    }
    public w() {
        super();
    }

    public T a() {
        return a;
    }

    public void a(T value) {
        // Compares references, so a new but equal object still notifies, while mutating the held
        // object does not.
        if (value != this.a) {
            this.a = value;
            notifyChange();
        }
    }
}
