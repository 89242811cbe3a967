package belvevia;

// Rule type identifiers

class devTC_Rules
{
/**
 * Rule type codes; each must stay distinct from the other.
 */
static final int IF_TYPE             =1;
static final int ST_TYPE             =2;
}
