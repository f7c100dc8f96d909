package app.base;

/**
 * A cell of a {@link NodeList}; next() and previous() are null past either end.
 */
public class ListCell {

    /**
     * Set by NodeList.add; null at the first and the last cell of a list.
     */
    ListCell prev, succ;
    private final Object info;

    ListCell(Object info) {
        this.info = info;
    }

    public ListCell next() {
        return succ;
    }

    public ListCell previous() {
        return prev;
    }

    public Object getInfo() {
        return info;
    }
}
