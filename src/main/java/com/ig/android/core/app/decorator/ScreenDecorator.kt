/*
 * Acts as both the activity and the fragment decorator. It wraps the screen and its saved state in
 * a Decoratable and passes that through every command from DecoratorCommandsProvider, in list
 * order.
 */
package com.ig.android.core.app.decorator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ig.android.core.base.ActivityDecorator
import com.ig.android.core.base.Decoratable
import com.ig.android.core.base.FragmentDecorator
import javax.inject.Inject

class ScreenDecorator @Inject constructor(
    private val provider: DecoratorCommandsProvider
) : ActivityDecorator, FragmentDecorator {

    override fun decorate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        // A new wrapper is built for each command, so commands share no wrapper instance.
        provider.commands.forEach { it(Decoratable.ActivityDecoratable(activity, savedInstanceState)) }
    }

    override fun decorate(fragment: Fragment, savedInstanceState: Bundle?) {
        // The fragment wrapper takes the saved state first and the fragment second, the reverse of
        // the activity wrapper.
        provider.commands.forEach { it(Decoratable.FragmentDecoratable(savedInstanceState, fragment)) }
    }
}
