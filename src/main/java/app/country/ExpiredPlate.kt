/*
 * Represents one expired plate entry as a Favorite, reporting the old entity as its name, the
 * constructor's officialId as its identifier and EXPIREDPLATE as its type. The Plate and country
 * code are set after construction, and setPlate must run before getPlate, equals or hashCode
 * because plate is lateinit. Equality and hashing compare nearly every field, including the
 * mutable country code.
 */
package app.country

import app.plates.Favorite
import app.plates.PlateRepository.PlateType

class ExpiredPlate(
    private val oldEntity: String,
    val newEntity: String,
    val lastIssued: String?,
    val stateCode: String?,
    private var wikipedia: String?,
    private val officialId: String,
    val newOfficialId: String,
): Favorite {

    /**
     * Never reassigned in this class, so getIdentifier always returns the officialId given to the
     * constructor.
     */
    private var currentOfficialId = officialId
    private lateinit var plate: Plate
    override fun getPlate(): Plate = plate
    override fun setPlate(value: Plate) { plate = value }
    override fun getIdentifier(): String //officialId
            = currentOfficialId
    override fun getWikipedia(): String?
            = wikipedia
    /**
     * Never reassigned in this class, so getName returns oldEntity.
     */
    private var currentName =
        oldEntity
    override fun getName(): String
            = currentName
    private var type: PlateType =
        PlateType.EXPIREDPLATE
    /**
     * Score, weight and remark can only be set inside this class, and nothing here assigns them,
     * so they stay null.
     */
    var score: Double? = null
        private set
    var weight: Double? = null
        private set
    private var storedCountryCode: String? = null
    var remark: String? = null
        private set

    /**
     * type is never reassigned in this class, so this always returns EXPIREDPLATE.
     */
    override fun getPlateType(): PlateType {
        return type
    }


    override fun setCountryCode(countryCode:String?){
        storedCountryCode = countryCode
    }

    override fun getCountryCode(): String? {
        return storedCountryCode
    }


    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExpiredPlate

        if (oldEntity != other.oldEntity) return false
        if (newEntity != other.newEntity) return false
        if (lastIssued != other.lastIssued) return false
        if (stateCode != other.stateCode) return false
        if (wikipedia != other.wikipedia) return false
        if (officialId != other.officialId) return false
        // Reading an unset lateinit plate throws UninitializedPropertyAccessException, so both
        // objects need setPlate called before they are compared.
        if (plate != other.plate) return false
        if (identifier != other.identifier) return false
        if (name != other.name) return false
        if (score != other.score) return false
        if (weight != other.weight) return false
        if (getCountryCode() != other.getCountryCode()) return false
        if (remark != other.remark) return false
        if (getPlateType() != other.getPlateType()) return false
        return true
    }

    override fun hashCode(): Int {
        var result = oldEntity.hashCode()
        result = 31 * result + newEntity.hashCode()
        result = 31 * result + (lastIssued?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        result = 31 * result + (wikipedia?.hashCode() ?: 0)
        result = 31 * result + officialId.hashCode()
        result = 31 * result + plate.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        // Includes the country code, so calling setCountryCode changes the hash; don't call it while the object
        // is a key in a hash-based set or map.
        result = 31 * result + (getCountryCode()?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + getPlateType().hashCode()
        return result
    }

    override fun toString(): String {
        // Leaves out plate, so it works before setPlate. It includes newOfficialId, which equals
        // and hashCode do not compare.
        return "ExpiredPlate(oldEntity=$oldEntity, newEntity=$newEntity, lastIssued=$lastIssued, stateCode=$stateCode, wikipedia=$wikipedia, officialId=$officialId, newOfficialId=$newOfficialId)"
    }


}
