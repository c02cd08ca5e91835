/*
 * Gives a new DefaultRandom each time BaseFactory asks for one; open so subclasses can override
 * it.
 */
package factory

import base.BaseFactory
import random.BaseRandom
import random.BaseRandom.DefaultRandom

open class DefaultFactory : BaseFactory(){
    override fun createRandom(): BaseRandom {
        return DefaultRandom()
    }
}
