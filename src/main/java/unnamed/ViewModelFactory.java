package unnamed;

/**
 * Creates a model chosen only by kind; the requested class is not consulted.
 */
public final class ViewModelFactory implements ModelFactory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModelBase create(Class clazz) {
        switch (this.kind) {
            case 0: {
                return new BooleanStateModel(true);
            }
            case 1: {
                return new TextColumnState();
            }
        }
        // Any kind other than 0 or 1 produces a vertical text column state.
        return new VerticalTextColumnState();
    }
}
