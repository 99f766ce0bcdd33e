/*
 * Checks where a click on a featured story leads: to the issue reader or to an external article.
 * Each collaborator that leads elsewhere is a dynamic proxy that writes every call into one shared
 * list. The presenter is built on the real interactor, resource config and converter. All three
 * dispatchers are Unconfined, so the coroutine work started by a click runs inline, and its calls
 * and rendered states can be checked as soon as the click returns.
 */
package com.calnovo.baseapplication.story

import android.app.Application
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.resources.ResourceStringProvider
import app.sharing.model.ShareOrigin
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractorImpl
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPagePresenter
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedState
import com.calnovo.baseapplication.tabs.FeaturedArticlesTab
import com.calnovo.baseapplication.tabs.StoryView
import com.sew.news.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * A featured article tied to an issue opens in the reader with the tab's call-to-action source;
 * one without an issue opens as an external article.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedArticlesPagePresenterTest {

    /**
     * Real strings come from the Robolectric application, so the expected call-to-action source is
     * read from the same resources the presenter reads.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * One entry per proxied call: the method name, then its arguments. All proxies share this
     * list, so tests pick a call by name with single, which fails if that method was called zero
     * times or more than once.
     */
    private val calls = mutableListOf<List<Any?>>()

    /** Records the reader and analytics calls, which lead to other screens and services. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args -> calls.add(listOf(method.name) + args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }); null } as T

    /**
     * Every state the presenter rendered, in render order.
     */
    private val states = mutableListOf<FeaturedState>()
    private val view = object : ArticlesPageView {
        override fun isContentLoaded() = true
        override fun render(state: FeaturedState) { states += state }
    }

    /**
     * The tab is set inside apply, so it is in place before any test clicks; the analytics
     * arguments of openArticle are taken from it.
     */
    private val presenter = FeaturedArticlesPagePresenter(
        view,
        FeaturedArticlesInteractorImpl(recorder(), recorder(), recorder(), AppResourceConfig(resources, null), ResourceStringProvider(resources)),
        recorder(), false, ResourceStringProvider(resources), NewsstandsConverter(),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), recorder()
    ).apply { setArticlesTab(FeaturedArticlesTab("Trending", "trending_articles")) }

    /**
     * Story id 7. Only relatedIssue differs between the two tests, and it decides which path the
     * click takes.
     */
    private fun story(issue: IssueItem?) = StoryView(7, "Moons of the outer planets", image = "", relatedIssue = issue,
        storyUrl = "https://news.example/moons", author = "A. Writer", readingTime = 3)

    @Test
    fun anArticleOfAnIssueOpensInTheReader() {
        // Issue 201 becomes the first id of openArticle and story 7 the second. Continuation
        // arguments are dropped by the recorder, so a suspend method records the same shape as a
        // plain one.
        presenter.clickOnStoryItem(story(IssueItem(201, 20)))
        assertEquals(
            listOf("openArticle", 201, 7, ShareOrigin.EXPLORE, "trending",
                resources.getString(R.string.an_param_article_counter_cta_source_explore_trending), ""),
            calls.single { it[0] == "openArticle" }
        )
        // One click renders a loading state and then a loaded state, and nothing else.
        assertEquals(listOf(FeaturedState.Loading(true), FeaturedState.Loaded(true)), states)
    }

    @Test
    fun anArticleWithoutAnIssueOpensAsAnExternalArticle() {
        // With no issue, the title, URL and author are passed on as they are.
        presenter.clickOnStoryItem(story(null))
        assertEquals(
            listOf("openExternalArticle", "Moons of the outer planets", "https://news.example/moons", "A. Writer"),
            calls.single { it[0] == "openExternalArticle" }
        )
    }
}
