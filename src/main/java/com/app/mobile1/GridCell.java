/*
 * Mutable holder that places one model in a grid by column, row and page, plus a visibility flag.
 * The fields are public, so setters and direct writes reach the same state.
 */
package com.app.mobile1;

public final class GridCell {
    public int columnIndex;
    public int rowIndex;
    public int pageIndex;
    public BaseModel model;
    public boolean visible;

    public BaseModel getModel() {
        return model;
    }


    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setModel(BaseModel model) {
        this.model = model;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }
}
