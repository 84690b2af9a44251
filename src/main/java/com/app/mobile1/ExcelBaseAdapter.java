/*
 * Abstract base for a table shown in an ExcelPanel. It holds three data sets: column headers (L),
 * a flat content list (T) and a two-dimensional row grid (M). Each data set has its own adapter,
 * built in the constructor. The individual setters store a list and hand it to the matching
 * adapter. setData pushes all three lists, resets the panel and adds one header view sized by
 * columnWidth and rowHeight. The scroll offset and scroll listener go to the row adapter when it
 * is a NestedExcelAdapter. setExcelPanel, setColumnWidth and setRowHeight need to run before the
 * first setData.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;

import java.util.List;

public abstract class ExcelBaseAdapter<T, L, M> implements ItemAdapterDelegate {
    // 滚动偏移量
    public int scrollX = 0;
    // 添加上下文
    public Context context;
    // 表头数据
    public List<L> columnData;  // 表头数据集合
    // 内容数据
    public List<T> contentData;  // 内容数据集合

    // 行数据
    public List<List<M>> rowData;  // 二维数据集合
    //内容适配器
    public BaseHeaderFooterAdapter contentAdapter;
    //表头适配器
    public BaseHeaderFooterAdapter columnAdapter;
    //定义一个表格数据
    public BaseHeaderFooterAdapter rowAdapter;
    //定义一个头部的视图
    public View headerView;
    public ExcelPanel excelPanel; //表格视图控件
    public RecyclerView.OnScrollListener scrollListener; // 表格滚动监听器
    /**
     * Width of the header view added in setData, used together with rowHeight; read only when that
     * view is first created.
     */
    public int columnWidth; // 表头列的宽度
    public int rowHeight;

    /**
     * Adapters are created here while all three lists are still null, so they start empty until a
     * setter supplies data.
     */
    public ExcelBaseAdapter(Context context) {
        this.context = context;
        createAdapters();
    }

    /**
     * 设置表头数据
     * @param headerData 表头数据集合
     */
    public void setColumnData(List<L> headerData) {
        // The list is also kept here so getRowItem reads the same list the column adapter shows.
        this.columnData = headerData;
        //将数据进行修改
        columnAdapter.setData(headerData);
    }

    /**
     * 设置二维数据
     *
     * @param lineData 二维数据集合
     */
    public void setRowData(List<List<M>> lineData) {
        this.rowData = lineData;
        rowAdapter.setData(lineData);
    }

    /**
     * 设置行高
     *
     * @param rowHeight 行高
     */
    public void setRowHeight(int rowHeight) {
        // Like columnWidth, only read when setData first creates the header view.
        this.rowHeight = rowHeight;
    }

    /**
     * 设置外部内容数据
     *
     * @param cellData 内容数据集合
     */
    public void setContentData(List<T> cellData) {
        this.contentData = cellData;
        contentAdapter.setData(cellData);
    }

    /**
     * Every position reports item type 2; the position is not consulted.
     */
    @Override
    public int getItemType(int position) {
        return 2;
    }

    /**
     * Span size is 2 regardless of view type or maxCount.
     */
    @Override
    public int getSpanSize(int itemViewType, int maxCount) {
        return 2;
    }

    @Override
    public int getHeaderCount(int itemViewType) {
        return 2;
    }

    @Override
    public void bindFooterView(RecyclerView.ViewHolder holder, int position) {
        // Does nothing until setExcelPanel has been called; after that the panel binds the footer.
        if (excelPanel != null) excelPanel.bindFooter(holder, position);
    }

    /**
     * 移除底部视图
     */
    public void removeFooter() {
        if (contentAdapter == null || rowAdapter == null || excelPanel == null) {
            return;
        }
        // Acts only if either adapter has a footer, and clears both adapters and the panel flag
        // together so the content and row lists stay aligned.
        if (contentAdapter.getFooterViewsCount() > 0 || rowAdapter.getFooterViewsCount() > 0) {
            contentAdapter.setFooterView(null);
            rowAdapter.setFooterView(null);
            excelPanel.setHasFooter(false);
        }
    }

    /**
     * 移除头部视图
     */
    public void removeHeader() {
        if (contentAdapter == null || rowAdapter == null || excelPanel == null) {
            return;
        }
        if (contentAdapter.getHeaderViewsCount() > 0 || rowAdapter.getHeaderViewsCount() > 0) {
            contentAdapter.setHeaderView(null);
            rowAdapter.setHeaderView(null);
            excelPanel.setHasHeader(false);
            // After the header is dropped, the panel is shifted up by 30 dp converted to pixels;
            // setData later puts the offset back to 0.
            excelPanel.setHeaderOffset(-ListUtils3.dp2px(30, context));
        }
    }

    /**
     * 获取指定位置的表头项
     *
     * @param position 表头位置索引
     * @return 表头项数据，如果索引无效则返回null
     */
    public L getRowItem(int position) {
        // Reads from columnData, the header list; for a list of 3, positions 0 to 2 return items
        // while 3 or -1 return null.
        if (ListUtils3.isEmpty(columnData) || position < 0 || position >= columnData.size()) return null;
        // 从表头数据中取值
        return columnData.get(position);
    }

    /**
     * 获取表头适配器
     *
     * @return 表头适配器实例
     */
    public BaseHeaderFooterAdapter getColumnAdapter() {
        return columnAdapter;
    }

    /**
     * 获取指定位置的单元格项
     *
     * @param row 行索引
     * @param col 列索引
     * @return 单元格项数据，如果索引无效则返回null
     */
    public M getCellItem(int row, int col) {
        // The row index is checked first, then the column against that row's own length: with
        // rowData [[a,b],[c]], getCellItem(0,1) gives b but getCellItem(1,1) gives null.
        if (ListUtils3.isEmpty(rowData) || row < 0 || row >= rowData.size()) return null;
        if (ListUtils3.isEmpty(rowData.get(row)) || col < 0 || col >= rowData.get(row).size()) return null;
        return rowData.get(row).get(col);
    }

    /**
     * 获取内容项
     *
     * @param col 列索引
     * @return 内容项数据，如果索引无效则返回null
     */
    public T getContentItem(int col) {
        // The flat content list is indexed by the col argument, with the same null-on-out-of-range
        // rule.
        if (ListUtils3.isEmpty(contentData) || col < 0 || col >= contentData.size()) return null;
        return contentData.get(col);
    }

    /**
     * 获取内容适配器
     *
     * @return 内容适配器实例
     */
    public BaseHeaderFooterAdapter getContentAdapter() {
        return contentAdapter;
    }

    /**
     * 获取行适配器
     *
     * @return 行适配器实例
     */
    public BaseHeaderFooterAdapter getRowAdapter() {
        return rowAdapter;
    }

    /**
     * 设置滚动监听器
     *
     * @param onScrollListener 滚动监听器
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        scrollListener = onScrollListener;
        // The listener is stored whatever the row adapter's type, but only a NestedExcelAdapter
        // receives it.
        if (this.rowAdapter != null && this.rowAdapter instanceof NestedExcelAdapter) {
            ((NestedExcelAdapter) this.rowAdapter).setOnScrollListener(scrollListener);
        }
    }

    /**
     * 创建并初始化所有适配器
     */
    public final void createAdapters() {
        // 创建内容数据视图
        contentAdapter = new DelegateAdapter<>(context, contentData, this);
        // 创建表头适配器
        columnAdapter = new ColumnCellAdapter<>(context, columnData, this);
        // 创建行数据适配器（使用嵌套适配器处理复杂的二维数据结构）
        rowAdapter = new NestedExcelAdapter<>(context, rowData, this);
    }

    /**
     * 判断指定行是否为最后一行
     *
     * @param position 行索引
     * @return 如果是最后一行返回true，否则返回false
     */
    public boolean isLastRow(int position) {
        // True only when position equals the last index: with 5 rows, position 4 gives true; empty
        // or null rowData always gives false.
        return !ListUtils3.isEmpty(rowData) && rowData.size() - 1 == position;
    }

    /**
     * 通知所有适配器数据已更改
     */
    public final void notifyAllAdapters() {
        // The row adapter is refreshed through notifyChildrenChanged, so this relies on it being
        // the NestedExcelAdapter that createAdapters builds.
        contentAdapter.notifyDataSetChanged();
        columnAdapter.notifyDataSetChanged();
        ((NestedExcelAdapter) rowAdapter).notifyChildrenChanged();
    }

    /**
     * 对外暴露的数据设置接口，负责初始化或更新Excel数据
     *
     * @param tableColumns 表格列信息（表头数据）
     * @param tableRows    表格内容数据
     * @param header       表格二维数据
     */
    public void setData(List<L> tableColumns, List<T> tableRows, List<List<M>> header) {
        // 设置表头数据
        this.setColumnData(tableColumns);
        // 设置表格内容数据
        this.setContentData(tableRows);
        // 设置二维数据
        this.setRowData(header);
        // 重置头部偏移
        excelPanel.setHeaderOffset(0);
        // 重置面板
        excelPanel.reset();
        // 数据齐全且尚未创建头部视图时创建
        if (!ListUtils3.isEmpty(tableColumns) && !ListUtils3.isEmpty(tableRows) && excelPanel != null && !ListUtils3.isEmpty(header) && headerView == null) {
            // The header view is built only once, and only when all three lists are non-empty and
            // a panel is set; its size comes from columnWidth and rowHeight as they stand at this
            // moment.
            headerView = getHeaderView();
            excelPanel.addView(headerView, new FrameLayout.LayoutParams(columnWidth, rowHeight));
        } else if (headerView != null) { // 已有头部视图，更新其可见性
            // An existing header view follows only the column list: hidden when that list is
            // empty, shown otherwise, whatever the other two lists hold.
            if (ListUtils3.isEmpty(tableColumns)){
                headerView.setVisibility(View.GONE);
            }else{
                headerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置水平滚动偏移量
     *
     * @param scrollX 滚动X坐标值
     */
    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
        // The offset is kept here and pushed to the row adapter only when it is a
        // NestedExcelAdapter.
        if (this.rowAdapter != null && this.rowAdapter instanceof NestedExcelAdapter) {
            ((NestedExcelAdapter) this.rowAdapter).setScrollOffset(scrollX);
        }
    }

    /**
     * 设置Excel面板视图
     *
     * @param excelPanel Excel面板实例
     */
    public void setExcelPanel(ExcelPanel excelPanel) {
        // setData calls setHeaderOffset and reset on this panel before anything else, so the panel
        // must be set first.
        this.excelPanel = excelPanel;
    }

    /**
     * 设置表头列的宽度
     *
     * @param columnWidth 列宽度（像素）
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }
}
