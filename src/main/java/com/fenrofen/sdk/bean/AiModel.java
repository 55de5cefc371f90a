/*
 * Names the detection categories the SDK works with and turns each into a string through three
 * separate switch lookups, whose spellings differ for several constants. Each method starts from
 * "person" and only overwrites it for the constants it lists, so any constant a method leaves out,
 * and PERSON itself, comes back as "person".
 */
package com.fenrofen.sdk.bean;

/**
 * None of the three methods reads ordinal() or name(), so reordering constants does not change the
 * strings they produce. A new constant without a case in each method maps to "person".
 */
public enum AiModel {
    PERSON,
    PET,
    CAR,
    PACKAGE,
    FIRE,
    CRY,
    BARK,
    WILD_ANIMAL,     //野生动物
    BIRDS,
    SHOT,
    GLASS_BROKEN,
    BABY_LIE_DOWN,
    BABY_COVER_FACE,
    BABY_SMILE,
    BABY,
    BICYCLE,
    ANIMAL;

    /**
     * Covers ten constants. SHOT, GLASS_BROKEN, BABY and the three BABY_ states have no case, so
     * they return "person", the same as PERSON. WILD_ANIMAL yields "animal" while ANIMAL yields
     * "animalintelligence", so the two never collide.
     */
    public String getStringType(){
        String type = "person";
        switch (this){
            case PET:
                type = "pet";
                break;
            case CAR:
                type = "car";
                break;
            case PACKAGE:
                type = "package";
                break;
            case FIRE:
                type = "fire";
                break;
            case CRY:
                type = "cry";
                break;
            case BARK:
                type = "bark";
                break;
            case WILD_ANIMAL:
                type = "animal";
                break;
            case BIRDS:
                type = "bird";
                break;
            case BICYCLE:
                type = "bicycle";
                break;
            case ANIMAL:
                type = "animalintelligence";
                break;
            default:break;
        }
        return type;
    }

    /**
     * The only one of the three lookups with a case for every constant besides PERSON, so each
     * value maps to a distinct tag. Here WILD_ANIMAL gives "wildlife" and BIRDS gives "birds".
     */
    public String getLocalTag() {
        String tag = "person";
        switch (this) {
            case PET:
                tag = "pet";
                break;
            case CAR:
                tag = "car";
                break;
            case PACKAGE:
                tag = "package";
                break;
            case FIRE:
                tag = "fire";
                break;
            case CRY:
                tag = "cry";
                break;
            case BARK:
                tag = "bark";
                break;
            case WILD_ANIMAL:
                tag = "wildlife";
                break;
            case BIRDS:
                tag = "birds";
                break;
            case BICYCLE:
                tag = "bicycle";
                break;
            case ANIMAL:
                tag = "animal";
                break;
            case SHOT:
                tag = "shot";
                break;
            case GLASS_BROKEN:
                tag = "glassbroken";
                break;
            case BABY_COVER_FACE:
                tag = "baby_cover_face";
                break;
            case BABY_LIE_DOWN:
                tag = "baby_lie_down";
                break;
            case BABY:
                tag = "baby";
                break;
            case BABY_SMILE:
                tag = "babysmile";
                break;
            default:
                break;
        }
        return tag;
    }
    /**
     * Differs from the local tags for PACKAGE ("packageAi"), WILD_ANIMAL ("wild_animal") and BIRDS
     * ("bird"). BICYCLE and ANIMAL have no case here, so both return "person".
     */
    public String getCloudTag() {
        String tag = "person";
        switch (this) {
            case PET:
                tag = "pet";
                break;
            case CAR:
                tag = "car";
                break;
            case PACKAGE:
                tag = "packageAi";
                break;
            case FIRE:
                tag = "fire";
                break;
            case CRY:
                tag = "cry";
                break;
            case BARK:
                tag = "bark";
                break;
            case WILD_ANIMAL:
                tag = "wild_animal";
                break;
            case BIRDS:
                tag = "bird";
                break;
            case SHOT:
                tag = "shot";
                break;
            case GLASS_BROKEN:
                tag = "glassbroken";
                break;
            case BABY_COVER_FACE:
                tag = "baby_cover_face";
                break;
            case BABY_LIE_DOWN:
                tag = "baby_lie_down";
                break;
            case BABY:
                tag = "baby";
                break;
            case BABY_SMILE:
                tag = "babysmile";
                break;
            default:
                break;
        }
        return tag;
    }

}
