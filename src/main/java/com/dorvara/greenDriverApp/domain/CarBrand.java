/*
 * Enumerates car brands, each paired with a code string that getCode returns.
 */
package com.dorvara.greenDriverApp.domain;

/**
 * Defines the car brands.
 */
public enum CarBrand
{


     /**
      * Every constant's code equals its own name, so getCode and name() give the same text; for
      * example, MercedesBenz yields "MercedesBenz". unknown is declared first, so its ordinal is
      * 0.
      */
     unknown( "unknown" ),
    Overige( "Overige" ),
    AlfaRomeo( "AlfaRomeo" ),
    Audi( "Audi" ),
    BMW( "BMW" ),
    Cadillac( "Cadillac" ),
    Chevrolet( "Chevrolet" ),
    Chrysler( "Chrysler" ),
    Citroen( "Citroen" ),
    Dacia( "Dacia" ),
    Daewoo( "Daewoo" ),
    Daihatsu( "Daihatsu" ),
    Dodge( "Dodge" ),
    Fiat( "Fiat" ),
    Ford( "Ford" ),
    Honda( "Honda" ),
    Hyundai( "Hyundai" ),
    Jaguar( "Jaguar" ),
    Jeep( "Jeep" ),
    KIA( "KIA" ),
    Lancia( "Lancia" ),
    Landrover( "Landrover" ),
    Lexus( "Lexus" ),
    Mazda( "Mazda" ),
    MercedesBenz( "MercedesBenz" ),
    MG( "MG" ),
    Mini( "Mini" ),
    Mitsubishi( "Mitsubishi" ),
    Nissan( "Nissan" ),
    Opel( "Opel" ),
    Peugeot( "Peugeot" ),
    Renault( "Renault" ),
    Rover( "Rover" ),
    Saab( "Saab" ),
    Seat( "Seat" ),
    Skoda( "Skoda" ),
    Smart( "Smart" ),
    Ssangyong( "Ssangyong" ),
    Subaru( "Subaru" ),
    Suzuki( "Suzuki" ),
    Toyota( "Toyota" ),
    Volkswagen( "Volkswagen" ),
    Volvo( "Volvo" );


    
    /**
     * Set only by the private constructor and there is no setter, so each constant's code is fixed
     * once the enum is initialized.
     */
    private String code = null;


    /**
     * Constructor with code as argument.
     * 
     * @param   code    The code of the brand
     */
    private CarBrand( final String code )
    {
        this.code = code;
    }
    
    /**
     * Code getter.
     * 
     * @return  the code
     */
    public String getCode()
    {
        return this.code;
    }

}
