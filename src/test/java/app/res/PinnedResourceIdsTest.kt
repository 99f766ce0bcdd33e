/*
 * Walks each class that holds resource ids as int constants and pairs it with the R class of the
 * matching resource type. Every static int field is checked twice: against R's field of the same
 * name, and against the entry name the packaged resources give that id.
 */
package app.res

import com.sew.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The code holds resource ids as numbers; each must name the resource of the same name in R, and
 * the packaged resources must resolve it under that name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinnedResourceIdsTest {

    /**
     * Each holder is matched with the R nested class whose field names it shares. A holder listed
     * with the wrong R type fails on getField.
     */
    private val holders = mapOf(
        AppResourceIds::class.java to R.string::class.java,
        app.strings.StringResources::class.java to R.string::class.java,
        app.res.strings.StringResources::class.java to R.string::class.java,
        com.calnovo.baseapplication.strings.StringResources::class.java to R.string::class.java,
        com.calnovo.baseapplication.navigation.ResourceIds2::class.java to R.string::class.java,
        com.calnovo.baseapplication.navigation.ResourceIds::class.java to R.id::class.java,
        ArrayIds::class.java to R.array::class.java,
        BooleanIds::class.java to R.bool::class.java,
        IntegerIds::class.java to R.integer::class.java,
        DrawableIds::class.java to R.drawable::class.java,
        com.calnovo.firebase_notifications.DrawableResourceIds::class.java to R.drawable::class.java,
        ConfigResourceIds::class.java to R.xml::class.java,
        app.core.billing.TimeUnitIds::class.java to R.plurals::class.java
    )

    @Test
    fun pinnedIdsNameTheSameResourcesAsR() {
        val resources = RuntimeEnvironment.getApplication().resources
        var checked = 0
        // Only static int fields are checked, so instance fields and constants of other types in a
        // holder are skipped.
        holders.forEach { (holder, rType) ->
            holder.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.java }.forEach {
                val pinned = it.getInt(null)
                // getField throws NoSuchFieldException when R has no field of that name, so a
                // pinned id whose resource is gone fails here.
                assertEquals("${holder.simpleName}.${it.name}", rType.getField(it.name).getInt(null), pinned)
                // This second check goes through the packaged resource table: the pinned number
                // must resolve to an entry with exactly the field's name.
                assertEquals("${holder.simpleName}.${it.name}", it.name, resources.getResourceEntryName(pinned))
                checked++
            }
        }
        // The count guards against the walk passing while checking nothing, for example if a
        // holder's fields stopped being static ints.
        assertTrue(checked > 1500)
    }
}
