/*
 * Supplies forty-nine fixed identifier strings by overriding BaseIdConfig's id01 through id49.
 * Each method returns its own hardcoded literal in the 8-4-4-4-12 hexadecimal UUID layout. Nothing
 * is computed or stored, so every call returns the same value and any two instances behave
 * identically.
 */
package unnamed;

public class IdConfig extends BaseIdConfig {
    /**
     * The overrides take no arguments and have no side effects, so a caller gets a value only by
     * choosing which numbered method to call. Swapping literals between methods changes what every
     * caller reading through BaseIdConfig receives.
     */
    @Override
    public String id01() {
        return "060199af-43c0-4498-94fd-00916846b030";
    }

    @Override
    public String id02() {
        return "ebecfbb0-9fc7-49d7-81c8-1b8aa6ac5f95";
    }

    @Override
    public String id03() {
        return "8cad3f4f-896a-44c9-9d92-40a1fd5bed85";
    }

    @Override
    public String id04() {
        return "81fbe06b-a1e4-4618-b724-dcfd0501b165";
    }

    @Override
    public String id05() {
        return "f20bf012-867d-4af5-a502-0e7e0135ad94";
    }

    @Override
    public String id06() {
        return "4da19047-245c-4d80-b015-f87fc3bc50d6";
    }

    @Override
    public String id07() {
        return "829762dc-08de-42a7-a062-1bd134e09e2d";
    }
    
    @Override
    public String id08() {
        return "35a44c88-4d89-4482-a1c3-48976572a950";
    }

    @Override
    public String id09() {
        return "bfd36437-1962-47b3-a358-ca06bf708b32";
    }

    @Override
    public String id10() {
        return "7c0b2bfa-f823-460c-9bc0-03e4e080459b";
    }

    @Override
    public String id11() {
        return "7b270b54-ed46-486f-9623-b41b952b24b8";
    }

    @Override
    public String id12() {
        return "7389795a-edc9-4c5e-8488-a7ae91630171";
    }

    @Override
    public String id13() {
        return "a0efc6df-8f5f-4e6d-9a97-a8010b6180b0";
    }

    @Override
    public String id14() {
        return "adbff551-fe39-4b7a-bce9-7b8c44767c18";
    }

    @Override
    public String id15() {
        return "42d70ecf-01c5-4b28-a58e-1a847f063f56";
    }

    @Override
    public String id16() {
        return "e8448dd2-07cc-4052-839a-c5d0af9c7414";
    }

    @Override
    public String id17() {
        return "fde25dd8-f614-41ef-a930-1d22afa5b50c";
    }

    @Override
    public String id18() {
        return "0a1e9de2-b573-4801-a4fa-2bb6a6234ada";
    }

    @Override
    public String id19() {
        return "fe9919c2-b66c-4573-bcc4-66cda2350b7a";
    }

    @Override
    public String id20() {
        return "dfcaba5f-e7f1-454b-a428-e1d6c761d22a";
    }

    @Override
    public String id21() {
        return "e4d81e12-fa8c-45b8-acac-aef79ed8cecc";
    }

    @Override
    public String id22() {
        return "08a2c2c6-bc95-4afc-9778-a1e20a90e607";
    }

    @Override
    public String id23() {
        return "77f03534-d044-4b6f-9eb1-07bf22fc6243";
    }

    @Override
    public String id24() {
        return "8c220d63-e944-4450-be95-c99acad86e1f";
    }

    @Override
    public String id25() {
        return "883dc9a4-cc88-4962-aab1-6400c973323a";
    }

    @Override
    public String id26() {
        return "3d60d9eb-0f13-4cd0-95f0-5f97897a6ed8";
    }

    @Override
    public String id27() {
        return "ea3edb79-9b7a-4a92-8449-1836ee35f251";
    }

    @Override
    public String id28() {
        return "ab156c4c-ff29-4532-80f8-cd2a626f09a1";
    }

    @Override
    public String id29() {
        return "8add1718-438c-4d4c-bc4b-28d33eb1daba";
    }

    @Override
    public String id30() {
        return "88b550d1-5dc8-491a-8420-31967bd619dc";
    }

    @Override
    public String id31() {
        return "29c8a3a3-eab1-4611-b3d3-e80d48d3fe71";
    }

    @Override
    public String id32() {
        return "ed3586de-343f-486f-879a-14b3682f6164";
    }

    @Override
    public String id33() {
        return "37f6ad6f-181c-40ee-8aa4-730aebe44fff";
    }

    @Override
    public String id34() {
        return "c7b0e9b8-e59f-4ec3-89e8-c63e8f662eb7";
    }

    @Override
    public String id35() {
        return "ae9aef73-d7ec-41cb-9760-e64b0a0cfffd";
    }

    @Override
    public String id36() {
        return "b22bc9b7-37ed-43f9-9f25-86a50d208a1a";
    }

    @Override
    public String id37() {
        return "def5c726-2b90-4258-a548-7d7c6c82717a";
    }

    @Override
    public String id38() {
        return "c5b64bfe-9b9c-47cc-a10a-4fea89119e37";
    }

    @Override
    public String id39() {
        return "4a1c68f2-f020-4263-8c5f-0056c1d71a2a";
    }

    @Override
    public String id40() {
        return "ecb69711-48df-4385-af16-fb071e4a82d7";
    }

    @Override
    public String id41() {
        return "10b94f73-0941-4a21-81dd-83abe1630224";
    }

    @Override
    public String id42() {
        return "2d15e05c-6ab5-4a74-bfd7-0f4d28115a26";
    }

    @Override
    public String id43() {
        return "69532b37-7da7-4461-95a3-a8c437de3998";
    }

    @Override
    public String id44() {
        return "d8a1fb33-c97e-465a-9889-66b6992801b0";
    }

    @Override
    public String id45() {
        return "4a149317-0949-4c3c-b0c9-6a860e9eb207";
    }

    @Override
    public String id46() {
        return "1f3e0710-2bc2-44f5-b250-806bde0729bf";
    }

    @Override
    public String id47() {
        return "5b9a8aba-6140-49cc-b793-ef68826cbaa5";
    }

    @Override
    public String id48() {
        return "b8a6e5d7-07c1-476e-8a19-2b609b3f8781";
    }

    @Override
    public String id49() {
        return "276cbe63-0556-431a-85e3-d31f5779bf37";
    }
}
