/*
 * Click handler bound to one FAQ row. It opens ArticleActivity for that row's item, using the
 * context of the adapter that built the row.
 */
package app.ui;

import android.view.View;

import app.model.HelpCenterResponse;

class FaqClickListener implements View.OnClickListener {
    final FaqAdapter adapter;
    final HelpCenterResponse.DataBean.FqaBean item;

    FaqClickListener(FaqAdapter adapter, HelpCenterResponse.DataBean.FqaBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ArticleActivity.start(this.adapter.context, this.item.getTitle(), this.item.getId());
    }
}
