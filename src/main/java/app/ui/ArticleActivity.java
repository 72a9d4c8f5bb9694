/*
 * Shows one article. start packs a title and an id into the launch intent, and initIntent reads
 * them back and sets the title bar. loadData then fetches the article by that id and shows its
 * content after passing it through the configured decoder. The request uses whatever id initIntent
 * left in the field; if the extra was never read, the id is still 0.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.api.ApiClient;
import app.api.ListCallback;
import app.binding.ArticleBinding;
import app.cache.Config;
import app.model.FaqArticle;

public class ArticleActivity extends BaseActivity<ArticleBinding> {

    private String title;
    private int id;

    //打开指定的某一页面
    public static void start(Context context, String title, Integer id) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("id")) {
            // If start was called with a null id, the extra exists but holds null, so the default
            // -1 is stored.
            id = intent.getIntExtra("id", -1);
        }
        binding.titleBar.setTitleName(title);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only a success callback is given, so on failure the content text stays as it was.
        ApiClient.getInstance().getQaDetail(context, id, new ListCallback<FaqArticle>() {
            @Override
            public void onSuccess(FaqArticle article) {
                binding.contentText.setText(Config.config.decode(article.getContent()));
            }
        });
    }

    @Override
    protected ArticleBinding createBinding() {
        return ArticleBinding.inflate(getLayoutInflater());
    }
}
