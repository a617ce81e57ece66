/*
 * Shows the conversation list with a button for starting a new one, lets a row be swiped away
 * behind a confirmation dialog, and builds the options menu from the module list in the view
 * model's state. One collector applies each new DashboardUiState to the list, the empty layout,
 * the progress view and the new-conversation button. It asks for a menu rebuild when the state's
 * modulesId differs from insertedModulesId. The rebuild runs through onCreateOptionsMenu and
 * refreshMenuItems, which records the modulesId it built for, so later states with the same id
 * leave the menu alone. Menu taps go to onOptionsItemSelected, which opens settings, about, the
 * overflow popup or the tapped module's screen.
 */
package cz.evdero.datasms.activities.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.about.AboutActivity
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.activities.kic.KICActivity
import cz.evdero.datasms.activities.openWeb.OpenWebActivity
import cz.evdero.datasms.activities.selectcontact.SelectContactActivity
import cz.evdero.datasms.activities.settings.SettingsActivity
import cz.evdero.datasms.activities.zabbix.ZabbixActivity
import cz.evdero.datasms.adapters.ConversationAdapter
import cz.evdero.datasms.databinding.ActivityDashboardBinding
import cz.evdero.datasms.model.ModuleType
import cz.evdero.datasms.utils.DeleteItemTouchHelperCallBack
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {
    private val viewModel: DashboardViewModel by viewModels()
    lateinit var mBinding: ActivityDashboardBinding
    private lateinit var mConversationAdapter: ConversationAdapter
    /**
     * Saved by onCreateOptionsMenu so refreshMenuItems has a menu to fill; while it is null,
     * refreshMenuItems returns without doing anything.
     */
    private var menu: Menu? = null
    /**
     * The modulesId the menu was last built for; because it starts at 0, a state whose modulesId
     * is 0 already matches it, and neither the collector nor refreshMenuItems rebuilds the menu
     * for that state.
     */
    private var insertedModulesId = 0
    /**
     * The popup last opened by showCustomOverflowMenu, kept so that a menu rebuild can dismiss it.
     */
    private var currentPopupMenu: PopupMenu? = null
    /**
     * Items for the overflow popup, filled by refreshMenuItems and copied into a fresh popup on
     * every overflow tap; cleared at the start of each rebuild.
     */
    private val overflowMenuItems = mutableListOf<MenuItem>()

    companion object {
        // Intent extra keys: PORTAL_URL carries the web address for OpenWebActivity, and
        // ACTIVITY_TITLE carries the module name passed to each module screen.
        const val PORTAL_URL = "url"
        const val ACTIVITY_TITLE = "activityTitle"

        // Fixed item ids are matched before module ids in onOptionsItemSelected, so a module whose
        // id equals one of them is handled as settings, about or overflow instead.
        private const val MENU_SETTINGS_ID = 1000
        private const val MENU_ABOUT_ID = 1001
        private const val MENU_OVERFLOW_ID = 1002

        private fun createIntent(context: Context, url: String): Intent {
            return Intent(context, OpenWebActivity::class.java).apply {
                putExtra(PORTAL_URL, url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Tapping a row opens its chat; the !! makes a conversation with a null conversationId
        // throw here.
        mConversationAdapter = ConversationAdapter(this).apply {
            onConversationClick = { conversation ->
                startActivity(ChatActivity.makeIntent(this@DashboardActivity, conversation.conversationId!!))
            }
        }

        mBinding.dashboardConversations.run {

            layoutManager = LinearLayoutManager(this@DashboardActivity)
            addItemDecoration(DividerItemDecoration(this@DashboardActivity, LinearLayoutManager.VERTICAL))
            adapter = mConversationAdapter
        }

        mBinding.dashboardNewConversation.setOnClickListener {
            startActivity(Intent(this, SelectContactActivity::class.java))
        }

        // A swipe hands the row's adapter position to the callback, which asks for confirmation
        // instead of deleting at once; the same !! rule applies to the id.
        val deleteItemSwipeHelper = ItemTouchHelper(DeleteItemTouchHelperCallBack(this).apply {
            setOnDeleteCallBack { position ->
                Timber.d("Smazani konverzace: %s", position)
                val conversationId = mConversationAdapter.getItem(position).conversationId!!
                showDeleteConversationQuestion(position, conversationId)
            }
        })

        deleteItemSwipeHelper.attachToRecyclerView(mBinding.dashboardConversations)

        // Shown until the collector receives its first state, which hides it.
        mBinding.progressView.show()

        lifecycleScope.launch {
            // Collects while the activity is at least CREATED, so updates keep arriving while it
            // is stopped, and collection ends when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { uiState: DashboardUiState ->
                    if (insertedModulesId != uiState.modulesId) {
                        Timber.d("Změna konfigurace nebo rolí, aktualizace menu")
                        invalidateOptionsMenu()
                    }

                    // Every emission replaces the adapter's data and shows the empty layout only
                    // for an empty list.
                    mConversationAdapter.updateData(uiState.data)
                    mBinding.dashboardEmptyLayout.setShow(uiState.data.isEmpty())
                    mBinding.progressView.hide()

                    if (uiState.canCreateConversation) {
                        mBinding.dashboardNewConversation.show()
                    } else {
                        mBinding.dashboardNewConversation.hide()
                    }
                }
            }
        }
    }

    override fun getActivityTitle(): String =
        getString(R.string.dashboard_titulek)

    /**
     * The dialog cannot be cancelled, so it always ends with one of its two buttons. Yes asks the
     * view model to delete the conversation by id. Cancel calls notifyItemChanged so the swiped
     * row is rebound and drawn back in place.
     */
    private fun showDeleteConversationQuestion(position: Int, conversationId: String) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(cz.evdero.datasms.core.R.string.question_delete_conversation_title)
            .setMessage(cz.evdero.datasms.core.R.string.question_delete_conversation_desc)
            .setPositiveButton(R.string.yes) { _, _ ->
                viewModel.deleteConversation(conversationId)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                mConversationAdapter.notifyItemChanged(position)
            }.show()
    }

    /**
     * Stores the menu and fills it from the current state; returning true lets the menu be
     * displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        refreshMenuItems(viewModel.uiState.value)
        return true
    }

    /**
     * Rebuilds the whole menu only when uiState.modulesId differs from insertedModulesId. With
     * more than one module, the first two become action icons followed by an overflow button, and
     * the rest, plus settings and about, go into overflowMenuItems. For example, four modules give
     * two icons, the overflow button, and an overflow list of modules 2 and 3, settings and about.
     * With zero or one module, every module, settings and about become action items directly.
     */
    private fun refreshMenuItems(uiState: DashboardUiState){
        Timber.d("zavoláno refreshMenuItems")

        val localMenu = this.menu ?: return
        if (insertedModulesId != uiState.modulesId) {

                Timber.d("Menu je inicializovane, ale zmenil se seznam modulu. Pocet modulu: %s", uiState.modules.size)
                // The menu and the overflow list are emptied together so neither keeps items from
                // the earlier module list.
                localMenu.clear()
                overflowMenuItems.clear()

                // An open popup shows copies of the old items, so it is closed before they change.
                currentPopupMenu?.let {
                    dismissCurrentPopupMenu()
                }

                if (uiState.modules.size > 1){
                    val orderedModule = listOf(uiState.modules[0], uiState.modules[1])
                    orderedModule.forEach { module ->
                        localMenu.add(Menu.NONE, module.id, Menu.NONE, module.name).apply {
                            setIcon(module.icon)
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                            isVisible = true
                        }
                    }

                    // Overflow menu
                    localMenu.add(Menu.NONE, MENU_OVERFLOW_ID, Menu.NONE, "Overflow").apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        setIcon(R.drawable.ic_more)
                        isVisible = true
                    }

                    // Used here only to create the MenuItem objects kept in overflowMenuItems;
                    // showCustomOverflowMenu builds its own popup from them when the overflow
                    // button is tapped.
                    val overflowMenu = PopupMenu(this, mBinding.overflowMenuContainer)

                    // Indices from 2 up to size minus 1, which are the modules not placed as
                    // action icons; the range is empty when there are exactly two.
                    for (i in 2..<uiState.modules.size) {
                        val moduleItem = overflowMenu.menu.add(Menu.NONE, uiState.modules[i].id, Menu.NONE, uiState.modules[i].name)
                        moduleItem.apply {
                            icon = AppCompatResources.getDrawable(this@DashboardActivity, uiState.modules[i].icon)
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                            isVisible = true
                            overflowMenuItems.add(moduleItem)
                        }
                    }

                    // Přidání nastavení do overflow
                    overflowMenu.menu.add(Menu.NONE, MENU_SETTINGS_ID, Menu.NONE, R.string.action_bar_settings_icon).apply {
                        icon = AppCompatResources.getDrawable(this@DashboardActivity, R.drawable.ic_settings)
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        overflowMenuItems.add(this)
                    }


                    // Přidání o aplikaci do overflow
                    overflowMenu.menu.add(Menu.NONE, MENU_ABOUT_ID, Menu.NONE, R.string.action_bar_about_icon).apply {
                        icon = AppCompatResources.getDrawable(this@DashboardActivity, R.drawable.ic_about)
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        overflowMenuItems.add(this)
                    }

                } else {
                    uiState.modules.forEach { module ->
                        localMenu.add(Menu.NONE, module.id, Menu.NONE, module.name).apply {
                            setIcon(module.icon)
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                            isVisible = true
                        }
                    }

                    localMenu.add(Menu.NONE, MENU_SETTINGS_ID, Menu.NONE, R.string.action_bar_settings_icon).apply {
                        icon = AppCompatResources.getDrawable(this@DashboardActivity, R.drawable.ic_settings)
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }

                    localMenu.add(Menu.NONE, MENU_ABOUT_ID, Menu.NONE, R.string.action_bar_about_icon).apply {
                        icon = AppCompatResources.getDrawable(this@DashboardActivity, R.drawable.ic_about)
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }


                }

            Timber.d("Menu size: " + localMenu.size())
            // The dashboard_menu resource is inflated after the built items, in both branches.
            menuInflater.inflate(R.menu.dashboard_menu, localMenu)

            // Recorded last, so a later state with the same modulesId skips the rebuild.
            insertedModulesId = uiState.modulesId




        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            MENU_SETTINGS_ID -> {
                startActivity(Intent(this, SettingsActivity::class.java))
                return true
            }
            MENU_ABOUT_ID -> {
                startActivity(Intent(this, AboutActivity::class.java))
                return true
            }
            // The popup's click listener calls back into this method, so a module, settings or
            // about tapped there is handled exactly like an action-bar item.
            MENU_OVERFLOW_ID -> {
                showCustomOverflowMenu(this, mBinding.overflowMenuContainer, overflowMenuItems) { menuItem ->
                    onOptionsItemSelected(menuItem)
                }
                return true
            }
            else -> {
                // Portály a další položky
                val dashboardState = viewModel.uiState.value
                // Looks the id up among the current state's modules; an id that matches no module
                // goes to the superclass handling.
                val module = dashboardState.modules.find{ it.id == item.itemId } ?: return super.onOptionsItemSelected(item)

                // KIC gets the module URL under "server_url", ZABBIX gets only the title, and WEB
                // goes through createIntent to OpenWebActivity with the URL.
                val intent: Intent = when(module.type) {
                    ModuleType.KIC -> {
                        Intent(this, KICActivity::class.java).apply {
                            putExtra(ACTIVITY_TITLE, module.name)
                            putExtra("server_url", module.url)
                        }
                    }
                    ModuleType.ZABBIX -> {
                        Intent(this, ZabbixActivity::class.java).apply {
                            putExtra(ACTIVITY_TITLE, module.name)
                        }
                    }
                    ModuleType.WEB -> {
                        createIntent(this, module.url).apply {
                            putExtra(ACTIVITY_TITLE, module.name)
                        }
                    }
                }
                startActivity(intent)
                return true
            }
        }
    }

    /**
     * Builds a new PopupMenu anchored to the given view on every call, copying group, id, order,
     * title and visibility from each item, then remembers it in currentPopupMenu.
     */
    private fun showCustomOverflowMenu(
        context: Context,
        anchor: View,
        menuItems: List<MenuItem>,
        onMenuItemClickListener: PopupMenu.OnMenuItemClickListener
    ) {
        val popupMenu = PopupMenu(context, anchor)

        menuItems.forEach { item ->
            val menuItem = popupMenu.menu.add(item.groupId, item.itemId, item.order, item.title)
            // Klíčové: Vytvoř ČERSTVOU kopii ikony, kterou můžeme elegantně obarvit
            val iconClone = item.icon?.constantState?.newDrawable()?.mutate()
            menuItem.icon = iconClone

            menuItem.isVisible = item.isVisible
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            menuItem.icon?.let {
                val wrappedIcon = DrawableCompat.wrap(it)
                // Each copied icon is wrapped and tinted with colorPaletteBlack.
                DrawableCompat.setTint(wrappedIcon, ContextCompat.getColor(context, R.color.colorPaletteBlack))
                menuItem.icon = wrappedIcon
            }

        }

        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener)
        // PopupMenu leaves item icons out by default, so this reads its private mPopup helper and
        // calls setForceShowIcon(true) on it by reflection. If the field or method is missing or
        // inaccessible, the exception is logged and the menu still opens, because show runs in
        // finally.
        try {
            val field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            val menuPopupHelper = field.get(popupMenu)
            val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
            setForceIcons.invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            Timber.e(e, "Nepovedlo se zobrazit ikonu v menu")
        } finally {
            popupMenu.show()
            Timber.d("Zobrazuji Overflow menu")
        }

        // Set after show, whether or not the icons were forced.
        currentPopupMenu = popupMenu
    }

    /**
     * Also clears the reference, so a second call does nothing.
     */
    private fun dismissCurrentPopupMenu() {
        currentPopupMenu?.dismiss()
        currentPopupMenu = null
    }
}
